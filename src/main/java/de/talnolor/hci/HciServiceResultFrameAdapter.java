/*
 * Custom Gson deserializer for a service result frame. It copies id, err, errTxt and meth one by
 * one. It then picks the concrete result class by appending "_" and the meth string to the
 * HCIServiceResult class name, so a meth value X is read as HCIServiceResult_X from the "res"
 * object. If that lookup or mapping fails, the error is logged and the frame keeps a null result.
 */
package de.talnolor.hci;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import de.talnolor.hci.model.HCIServiceError;
import de.talnolor.hci.model.HCIServiceMethod;
import de.talnolor.hci.model.HCIServiceResult;
import de.talnolor.hci.model.HCIServiceResultFrame;

import java.lang.reflect.Type;

public class HciServiceResultFrameAdapter implements JsonDeserializer<HCIServiceResultFrame> {

    @Override
    public HCIServiceResultFrame deserialize(JsonElement json, Type type1, JsonDeserializationContext context) {

        HCIServiceResultFrame resultFrame = new HCIServiceResultFrame();
        JsonObject jObject = json.getAsJsonObject();
        JsonElement jElement;

        // id
        jElement = jObject.get("id");
        if (jElement != null) {
            resultFrame.setId(jElement.getAsString());
        }

        // err
        jElement = jObject.get("err");
        if (jElement != null) {
            resultFrame.setErr(HCIServiceError.fromValue(jElement.getAsString()));
        }

        // errTxt
        jElement = jObject.get("errTxt");
        if (jElement != null) {
            resultFrame.setErrTxt(jElement.getAsString());
        }

        // method
        jElement = jObject.get("meth");
        if (jElement != null) {
            resultFrame.setMeth(HCIServiceMethod.fromValue(jElement.getAsString()));
        }

        // jElement still holds the "meth" element from the block above; moving other lookups
        // between the two would give the class lookup the wrong value.
        if (jObject.has("meth")) {
            HCIServiceResult serviceResult = null;
            try {
                Class jServiceResultClass =
                        Class.forName(HCIServiceResult.class.getName() + "_" + jElement.getAsString());
                serviceResult = (HCIServiceResult) context.deserialize(jObject.getAsJsonObject("res"), jServiceResultClass);

            } catch (Exception e) {
                // Covers both an unknown method suffix (no such class) and a malformed "res"; the
                // frame is still returned, with res left null.
                Log.e("HCIServiceResultFrameAdapter", e.getClass() + " on deserializing HCIServiceResult_"
                        + jElement.getAsString());
            }
            resultFrame.setRes(serviceResult);
        }

        return resultFrame;
    }

}

package de.talnolor.hci;

import android.util.Log;

import de.talnolor.a.u;
import de.talnolor.a.v;
import de.talnolor.a.w;
import de.talnolor.a.z;
import de.talnolor.hci.model.HCIServiceError;
import de.talnolor.hci.model.HCIServiceMethod;
import de.talnolor.hci.model.HCIServiceResult;
import de.talnolor.hci.model.HCIServiceResultFrame;

import java.lang.reflect.Type;

/**
 * Fills the fixed fields of a result frame. It then picks the class for "res" from the frame's
 * "meth" value.
 */
public class HciServiceResultFrameAdapter implements v {

    @Override
	public Object b(w json, Type typeOfT, u context) {
        return this.deserialize(json, typeOfT, context);
	}

    public HCIServiceResultFrame deserialize(w json, Type type1, u context) {

        // Fields absent from the JSON leave the matching setter uncalled.
        HCIServiceResultFrame resultFrame = new HCIServiceResultFrame();
        z jObject = json.k();
        w jElement;

        // id
        jElement = jObject.b("id");
        if (jElement != null) {
            resultFrame.setId(jElement.b());
        }

        // err
        jElement = jObject.b("err");
        if (jElement != null) {
            resultFrame.setErr(HCIServiceError.fromValue(jElement.b()));
        }

        // errTxt
        jElement = jObject.b("errTxt");
        if (jElement != null) {
            resultFrame.setErrTxt(jElement.b());
        }

        // method
        jElement = jObject.b("meth");
        if (jElement != null) {
            resultFrame.setMeth(HCIServiceMethod.fromValue(jElement.b()));
        }

        // jElement still holds the "meth" element from above, so this block must stay after that
        // lookup.
        if (jObject.a("meth")) {
            HCIServiceResult serviceResult = null;
            try {
                // The class name is HCIServiceResult_ followed by the meth value.
                Class jServiceResultClass =
                        Class.forName(HCIServiceResult.class.getName() + "_" + jElement.b());
                serviceResult = (HCIServiceResult) context.a(jObject.c("res"), jServiceResultClass);

            } catch (Exception e) {
                Log.e("HCIServiceResultFrameAdapter", e.getClass() + " on deserializing HCIServiceResult_"
                        + jElement.b());
            }
            resultFrame.setRes(serviceResult);
        }

        return resultFrame;
    }

}

/*
 * Serializes a collection into a JSON array by passing each element to the Gson context for
 * serialization. A null or empty collection yields null rather than an empty array, so Gson leaves
 * the field out.
 */
package de.talnolor.hci;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Collection;

public class CollectionConverter implements JsonSerializer<Collection<?>> {

    @Override
    public JsonElement serialize(Collection<?> eCol, Type iType, JsonSerializationContext iContext) {
        JsonArray j = null;
        if (eCol != null && !eCol.isEmpty()) {
            j = new JsonArray();
            for (Object e : eCol) {
                j.add(iContext.serialize(e));
            }
        }
        return j;
    }

}

/* Stand-in for the repackaged JSON library: a JSON array (hands on to Gson's JsonArray). */
package de.talnolor.a;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

public class t extends w
{
    public t()
    {
        super(new JsonArray());
    }

    t(JsonElement element)
    {
        super(element);
    }

    public void a(w item)
    {
        this.element.getAsJsonArray().add(item == null ? null : item.element);
    }
}

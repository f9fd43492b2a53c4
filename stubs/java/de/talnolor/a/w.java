/* Stand-in for the repackaged JSON library: a JSON element (hands on to Gson's JsonElement). */
package de.talnolor.a;

import com.google.gson.JsonElement;

public class w
{
    final JsonElement element;

    w(JsonElement element)
    {
        this.element = element;
    }

    static w of(JsonElement element)
    {
        if (element == null)
            return null;
        return element.isJsonObject() ? new z(element) : element.isJsonArray() ? new t(element) : new w(element);
    }

    public z k()
    {
        return new z(this.element.getAsJsonObject());
    }

    public String b()
    {
        return this.element.getAsString();
    }
}

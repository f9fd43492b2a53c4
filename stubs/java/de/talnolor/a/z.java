/* Stand-in for the repackaged JSON library: a JSON object (hands on to Gson's JsonObject). */
package de.talnolor.a;

import com.google.gson.JsonElement;

public class z extends w
{
    z(JsonElement element)
    {
        super(element);
    }

    public w b(String name)
    {
        return w.of(this.element.getAsJsonObject().get(name));
    }

    public boolean a(String name)
    {
        return this.element.getAsJsonObject().has(name);
    }

    public z c(String name)
    {
        JsonElement member = this.element.getAsJsonObject().get(name);
        return member == null ? null : new z(member);
    }
}

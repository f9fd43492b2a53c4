/* Stand-in for the repackaged JSON library: the configured mapper (hands on to Gson). */
package de.talnolor.a;

import com.google.gson.Gson;

public class k
{
    private final Gson gson;

    k(Gson gson)
    {
        this.gson = gson;
    }

    public <T> T a(String json, Class<T> type)
    {
        return this.gson.fromJson(json, type);
    }

    public String b(Object value)
    {
        return this.gson.toJson(value);
    }

    public String serialize(Object value)
    {
        return this.b(value);
    }
}

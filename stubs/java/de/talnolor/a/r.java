/*
 * Stand-in for the repackaged JSON library: the mapper builder. It hands on to Gson and honours the
 * model's three annotation families as one: include-field (a.b, a.Field, JsonField), wire name
 * (a.c, a.EnumValue, JsonName, JsonValue), since/until version (a.d, a.Since, SinceVersion; a.e,
 * UntilVersion). Enums travel as their toString() value and come back through their fromValue.
 */
package de.talnolor.a;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonNull;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

public class r
{
    private final GsonBuilder builder = new GsonBuilder();
    private boolean markedOnly;
    private double version = -1;

    public r a(Type type, Object adapter)
    {
        Object gsonAdapter = adapter;
        if (adapter instanceof v)
        {
            v<?> deserializer = (v<?>) adapter;
            gsonAdapter = (JsonDeserializer<Object>) (json, typeOfT, context) ->
                    deserializer.b(w.of(json), typeOfT, new u()
                    {
                        @Override
                        public <T> T a(w element, Type target)
                        {
                            return context.deserialize(element == null ? JsonNull.INSTANCE : element.element, target);
                        }
                    });
        }
        else if (adapter instanceof ad)
        {
            @SuppressWarnings("unchecked")
            ad<Object> serializer = (ad<Object>) adapter;
            gsonAdapter = (JsonSerializer<Object>) (value, typeOfSrc, context) ->
            {
                w element = serializer.a(value, typeOfSrc, item -> w.of(context.serialize(item)));
                return element == null ? null : element.element;
            };
        }
        if (type instanceof Class)
            this.builder.registerTypeHierarchyAdapter((Class<?>) type, gsonAdapter);
        else
            this.builder.registerTypeAdapter(type, gsonAdapter);
        return this;
    }

    /** Request text stays as the server expects it: no HTML escaping of '=', '<', '>' or '&'. */
    public r b()
    {
        this.builder.disableHtmlEscaping();
        return this;
    }

    /** Only fields marked for JSON travel. */
    public r a()
    {
        this.markedOnly = true;
        return this;
    }

    public r a(double version)
    {
        this.version = version;
        return this;
    }

    public k c()
    {
        this.builder.setExclusionStrategies(new ExclusionStrategy()
        {
            @Override
            public boolean shouldSkipField(FieldAttributes f)
            {
                if (markedOnly && f.getAnnotation(de.talnolor.a.a.b.class) == null
                        && f.getAnnotation(de.talnolor.a.a.Field.class) == null
                        && f.getAnnotation(de.talnolor.json.annotation.JsonField.class) == null)
                    return true;
                if (version < 0)
                    return false;
                de.talnolor.a.a.e until = f.getAnnotation(de.talnolor.a.a.e.class);
                de.talnolor.json.annotation.UntilVersion untilVersion = f.getAnnotation(de.talnolor.json.annotation.UntilVersion.class);
                return version < since(f.getAnnotation(de.talnolor.a.a.d.class), f.getAnnotation(de.talnolor.a.a.Since.class),
                        f.getAnnotation(de.talnolor.json.annotation.SinceVersion.class))
                        || until != null && version >= until.a()
                        || untilVersion != null && version >= untilVersion.value();
            }

            @Override
            public boolean shouldSkipClass(Class<?> c)
            {
                return version >= 0 && version < since(c.getAnnotation(de.talnolor.a.a.d.class), c.getAnnotation(de.talnolor.a.a.Since.class),
                        c.getAnnotation(de.talnolor.json.annotation.SinceVersion.class));
            }
        });
        this.builder.setFieldNamingStrategy(field ->
        {
            de.talnolor.a.a.c name = field.getAnnotation(de.talnolor.a.a.c.class);
            return name != null && (version < 0 || version >= name.b()) ? name.a() : field.getName();
        });
        this.builder.registerTypeAdapterFactory(new TypeAdapterFactory()
        {
            @Override
            @SuppressWarnings("unchecked")
            public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type)
            {
                Class<?> raw = type.getRawType();
                if (!Enum.class.isAssignableFrom(raw) || raw == Enum.class)
                    return null;
                Class<?> enumClass = raw.isEnum() ? raw : raw.getSuperclass();
                return (TypeAdapter<T>) new TypeAdapter<Object>()
                {
                    @Override
                    public void write(JsonWriter out, Object value) throws IOException
                    {
                        if (value == null)
                            out.nullValue();
                        else
                            out.value(value.toString());
                    }

                    @Override
                    public Object read(JsonReader in) throws IOException
                    {
                        if (in.peek() == JsonToken.NULL)
                        {
                            in.nextNull();
                            return null;
                        }
                        String text = in.nextString();
                        try
                        {
                            return enumClass.getMethod("fromValue", String.class).invoke(null, text);
                        }
                        catch (ReflectiveOperationException e)
                        {
                            // An unknown value is read as null, as for any unknown enum constant.
                            return null;
                        }
                    }
                };
            }
        });
        return new k(this.builder.create());
    }

    private static double since(de.talnolor.a.a.d d, de.talnolor.a.a.Since s, de.talnolor.json.annotation.SinceVersion sv)
    {
        return d != null ? d.a() : s != null ? s.value() : sv != null ? sv.value() : 0;
    }
}

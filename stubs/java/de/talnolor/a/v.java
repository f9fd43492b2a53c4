/* Stand-in for the repackaged JSON library: a custom deserializer. */
package de.talnolor.a;

import java.lang.reflect.Type;

public interface v<T>
{
    T b(w json, Type type, u context);
}

/* Stand-in for the repackaged JSON library: a custom serializer. */
package de.talnolor.a;

import java.lang.reflect.Type;

public interface ad<T>
{
    w a(T value, Type type, ac context);
}

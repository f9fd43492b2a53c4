/* Stand-in for the repackaged JSON library: the context a deserializer reads nested values with. */
package de.talnolor.a;

import java.lang.reflect.Type;

public interface u
{
    <T> T a(w json, Type type);
}

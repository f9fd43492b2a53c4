/* Stand-in for the repackaged JSON library: the context a serializer writes nested values with. */
package de.talnolor.a;

public interface ac
{
    w a(Object value);
}

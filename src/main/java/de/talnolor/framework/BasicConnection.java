package de.talnolor.framework;

import de.talnolor.main.Connection;

/**
 * A connection without geo details or geo points of its own.
 */
public abstract class BasicConnection extends Connection
{
}

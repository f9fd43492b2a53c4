package de.talnolor.framework;

/**
 * Records the requests a task sends.
 */
public interface RequestLogger
{
}

package de.talnolor.framework;

/**
 * Is handed on with a dispatched request; the request's screens report to it.
 */
public interface RequestListener
{
}

package de.talnolor.main;

/**
 * A connection whose geo details are matched to its stops from the first stop on.
 */
public abstract class SimpleConnection extends Connection
{
}

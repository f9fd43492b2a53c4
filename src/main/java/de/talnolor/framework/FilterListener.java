package de.talnolor.framework;

/**
 * Is told about changes of a filter list's choices.
 */
public interface FilterListener
{
}

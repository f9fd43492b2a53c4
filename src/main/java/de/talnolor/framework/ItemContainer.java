/*
 * Implemented by ListScreen, which binds itself to each ListItemView row it draws.
 */
package de.talnolor.framework;

/**
 * The list a row view is bound to.
 */
public interface ItemContainer
{
    boolean isReadOnly();
}

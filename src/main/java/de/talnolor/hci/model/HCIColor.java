package de.talnolor.hci.model;

/**
 * Color of an icon or message text. No member is used yet, so it has none.
 */
public class HCIColor {
}

package de.talnolor.hci.model;

/**
 * Traffic message on a route. No member is used yet, so it has none.
 */
public class HCITrafficMessage {
}

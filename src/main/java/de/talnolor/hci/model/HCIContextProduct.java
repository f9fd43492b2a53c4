package de.talnolor.hci.model;

/**
 * Context of a product. No member is used yet, so it has none.
 */
public class HCIContextProduct {
}

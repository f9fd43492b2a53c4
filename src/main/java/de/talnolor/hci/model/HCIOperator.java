package de.talnolor.hci.model;

/**
 * Operator of a line. No member is used yet, so it has none.
 */
public class HCIOperator {
}

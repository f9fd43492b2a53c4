package de.talnolor.hci.model;

/**
 * Frequency of a journey. No member is used yet, so it has none.
 */
public class HCIJourneyFreq {
}

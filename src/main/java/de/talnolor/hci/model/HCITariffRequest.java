package de.talnolor.hci.model;

/**
 * Tariff request of a trip search. No member is used yet, so it has none; it is never set.
 */
public class HCITariffRequest {
}

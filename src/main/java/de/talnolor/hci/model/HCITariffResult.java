package de.talnolor.hci.model;

/**
 * Tariff result of a connection. No member is used yet, so it has none.
 */
public class HCITariffResult {
}

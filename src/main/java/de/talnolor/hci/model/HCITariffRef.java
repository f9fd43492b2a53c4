package de.talnolor.hci.model;

/**
 * Reference of a connection into its tariff result. No member is used yet, so it has none.
 */
public class HCITariffRef {
}

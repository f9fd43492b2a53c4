package de.talnolor.hci.model;

/**
 * Base of the service results (HCIServiceResult_*). It has no fields; the frame deserializer picks
 * the subclass from the method name of the reply.
 */
public abstract class HCIServiceResult {
}

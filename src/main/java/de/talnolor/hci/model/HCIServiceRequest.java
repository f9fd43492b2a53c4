package de.talnolor.hci.model;

/**
 * Base of the service requests (HCIServiceRequest_*). It has no fields; the runtime class of a
 * request decides what is sent.
 */
public abstract class HCIServiceRequest {
}

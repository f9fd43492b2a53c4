/*
 * Read-only view of a raw reply: the payload bytes, the error codes, the session values (load
 * balance, ident, sequence number) and a table of named values.
 */
package de.talnolor.main;

import java.util.Hashtable;

/**
 * The raw answer of a request, as the result screens and the route-section loaders read it.
 */
public interface ResultData
{
    int getDirectRequestErrorCode();

    int getDirectRequestTalnolorError();

    byte[] getData();

    String getDirectRequestLoadBalance();

    String getDirectRequestSessionIdent();

    int getDirectRequestSessionSeqNr();

    Hashtable getGeneralNamedValues();
}

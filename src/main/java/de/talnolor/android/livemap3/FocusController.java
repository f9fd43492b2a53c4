package de.talnolor.android.livemap3;

/**
 * Turns the map to show all vehicles or one trip when rotation is on.
 */
class FocusController
{
    void focusAll()
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    void focusTrip(String tripId)
    {
        throw new UnsupportedOperationException("not joined yet");
    }
}

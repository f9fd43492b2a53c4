/* Stand-in for the map library (Google Maps, obfuscated names): CancelableCallback of a camera animation. */
package com.google.android.gms.maps;

public interface h
{
    /**
     * onFinish.
     */
    void a();

    /**
     * onCancel.
     */
    void b();
}

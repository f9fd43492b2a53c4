/*
 * Callback with the request code, result code and result intent of a finished activity.
 */
package de.talnolor.android;

import android.content.Intent;

/**
 * Receives the results of activities started for a result, which TalnolorApp forwards.
 */
public interface ActivityResultListener
{
    void onActivityResult(int requestCode, int resultCode, Intent data);
}

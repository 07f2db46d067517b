/*
 * Writes each event as an info line under the AdAppHelper tag, joining category, action and label
 * with " / ".
 */
package com.welvelio.adsplugin.ads;

import android.content.Context;
import android.util.Log;

// Stand-in: logs events to the Android log.
public class AdAppHelper {

    /**
     * Returns a new object on every call and ignores the context.
     */
    public static AdAppHelper getInstance(Context context) {
        return new AdAppHelper();
    }

    public void logEvent(String category, String action, String label) {
        Log.i("AdAppHelper", category + " / " + action + " / " + label);
    }
}

package com.welvelio.adsplugin.ads;

import android.content.Context;
import android.util.Log;

// Logs events to the Android log: no analytics service is linked here.
public class AdAppHelper {

    private static final AdAppHelper INSTANCE = new AdAppHelper();

    public static AdAppHelper getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String category, String action, String label) {
        Log.i("AdAppHelper", category + " / " + action + " / " + label);
    }
}

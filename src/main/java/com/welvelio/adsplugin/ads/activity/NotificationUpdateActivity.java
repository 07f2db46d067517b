/*
 * Handles a tap on an update notification by logging an analytics event, opening this app's store
 * details page and closing at once without showing a layout.
 */
package com.welvelio.adsplugin.ads.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.welvelio.adsplugin.ads.AdAppHelper;

public class NotificationUpdateActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logged before the intent starts, so the tap is recorded even if no handler opens the
        // link.
        AdAppHelper.getInstance(getApplicationContext()).logEvent("ADSDK_广告", "更新通知", "点击");
        openStoreLink("https://play.google.com/store/apps/details?id=" + getPackageName());
        finish();
    }

    // Opens the link in the Play Store app when it is installed, otherwise in any handler.
    private void openStoreLink(String src) {
        boolean googleplayFlag;
        try {
            // A missing store package throws NameNotFoundException, which makes the intent go to
            // any handler.
            getPackageManager().getApplicationInfo("com.android.vending", 0);
            googleplayFlag = true;
        } catch (PackageManager.NameNotFoundException e) {
            googleplayFlag = false;
        }
        try {
            Uri uri = Uri.parse(src);
            Intent vending = new Intent(Intent.ACTION_VIEW, uri);
            if (googleplayFlag) {
                vending.setPackage("com.android.vending");
            }
            // NEW_TASK opens the store in its own task.
            vending.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(vending);
        } catch (Exception e) {
            // If no activity handles the intent, startActivity throws and the error is only
            // printed.
            e.printStackTrace();
        }
    }

}

/*
 * Robolectric test that launches NotificationUpdateActivity and checks that it finishes at once
 * after starting a Play Store details view for its own package, with exactly the new-task flag
 * set. The helper builds a fresh activity on each call and returns the intent's target package, so
 * the test can compare launches before and after the store app is registered.
 */
package com.welvelio.adsplugin.ads.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NotificationUpdateActivityTest {

    private String launchAndGetPackage() {
        var activity = Robolectric.buildActivity(NotificationUpdateActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), intent.getDataString());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
        return intent.getPackage();
    }

    @Test
    public void logsClickAndOpensStorePageInPlayStoreWhenInstalled() {
        // With no store package present, the intent has no target package, and the click is logged
        // once in the helper's joined format.
        assertNull(launchAndGetPackage());
        assertEquals("ADSDK_广告 / 更新通知 / 点击", ShadowLog.getLogsForTag("AdAppHelper").get(0).msg);
        // Once the store package is registered, the next launch must target it directly.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPackage("com.android.vending");
        assertEquals("com.android.vending", launchAndGetPackage());
    }
}

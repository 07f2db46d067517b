/*
 * Robolectric tests for ServiceUtils. One test covers how starts are queued and later issued. The
 * other checks that promoting a service to the foreground posts a notification on a channel that
 * really exists.
 */
package com.welvelio.adsplugin.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.IBinder;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ServiceUtilsTest {

    public static class TestService extends Service {
        @Override
        public IBinder onBind(Intent intent) { return null; }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startsFromActivityAndQueuesOthersUntilStartAll() {
        // b is a separate copy of a, and implicit has only an action until a component is set on
        // it.
        Intent a = new Intent(app, TestService.class), implicit = new Intent("refused"), b = new Intent(a);
        ServiceUtils.startService(app, a);
        ServiceUtils.startService(app, implicit);
        ServiceUtils.startService(app, b);
        // Starts made from the application context are only queued, so nothing runs yet.
        assertEquals(List.of(), shadowOf(app).getAllStartedServices());
        ServiceUtils.startAllPendingIntents(app);
        // Only a is started. The implicit intent and b, queued after it, stay pending.
        assertEquals(List.of(a), shadowOf(app).getAllStartedServices());
        implicit.setClass(app, TestService.class);
        // Now that implicit has a component, a second pass starts b and then implicit, in their
        // queued order.
        ServiceUtils.startAllPendingIntents(app);
        // Starting from an activity context goes straight through instead of being queued.
        ServiceUtils.startService(Robolectric.buildActivity(Activity.class).get(), a);
        assertEquals(List.of(a, b, implicit, a), shadowOf(app).getAllStartedServices());
    }

    @Test
    public void startForegroundPostsNotificationOnItsChannel() {
        Service service = Robolectric.buildService(TestService.class).create().get();
        ServiceUtils.startForeground(service);
        String channel = shadowOf(service).getLastForegroundNotification().getChannelId();
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(channel));
    }
}

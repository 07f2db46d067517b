package com.welvelio.adsplugin.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.IBinder;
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
    public void startForegroundPostsNotificationOnItsChannel() {
        Service service = Robolectric.buildService(TestService.class).create().get();
        ServiceUtils.startForeground(service);
        String channel = shadowOf(service).getLastForegroundNotification().getChannelId();
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(channel));
    }
}

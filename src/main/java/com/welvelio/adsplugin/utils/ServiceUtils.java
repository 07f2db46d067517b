/*
 * Starts Android services across API levels. On API 26 and later, intents from non-Activity
 * contexts, or ones whose start threw, are held in a shared static list until
 * startAllPendingIntents replays them with a given context. startForeground promotes a running
 * service with a minimal notification on API 26 and later.
 */
package com.welvelio.adsplugin.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;

public class ServiceUtils {

    private static ArrayList<Intent> pendingIntents = new ArrayList<>();

    public synchronized static void addPendingIntent(Intent intent) {
        pendingIntents.add(intent);
    }

    /**
     * Replays queued intents oldest first and stops at the first exception, leaving the rest for
     * the next call; for example, with [A, B, C] where B throws, A is removed and the list becomes
     * [C, B].
     */
    public synchronized static void startAllPendingIntents(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // Started intents leave the queue; a failing one goes last.
                while (!pendingIntents.isEmpty()) {
                    Intent intent = pendingIntents.get(0);
                    Log.d("ServiceUtils", "startService, " + intent);
                    context.startService(intent);
                    pendingIntents.remove(0);
                }
            } catch (Exception e) {
                // The failing intent is still at index 0 here because removal only follows a
                // successful start.
                pendingIntents.add(pendingIntents.remove(0));
                e.printStackTrace();
            }
        }
    }

    // On API 26+ only an Activity starts the service right away; other contexts queue the intent
    public static void startService(Context context, Intent intent) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (context instanceof Activity) {
                    context.startService(intent);
                } else {
                    addPendingIntent(intent);
                }
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                addPendingIntent(intent);
            }
        }
    }

    public static void startForeground(Service service) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The same channel ID is passed on every call, and the minimum importance keeps
                // the notification unobtrusive.
                service.getSystemService(NotificationManager.class).createNotificationChannel(
                        new NotificationChannel("ServiceUtils", "Service", NotificationManager.IMPORTANCE_MIN));
                // Every service using this helper posts notification ID 1 on that shared channel.
                service.startForeground(1, new Notification.Builder(service, "ServiceUtils")
                        .setSmallIcon(android.R.drawable.stat_notify_sync).build());
            }
        } catch (Exception e) {
        }
    }
}

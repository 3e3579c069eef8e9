/*
 * An Android service that cannot be bound: each start sends a broadcast whose intent has no action
 * and only FLAG_ACTIVITY_NEW_TASK, then returns the default start result.
 */
package com.telvanor.com.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TaskService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent rebootIntent = new Intent();
        rebootIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sendBroadcast(rebootIntent);

        return super.onStartCommand(intent, flags, startId);
    }
}

package com.selderen.bestinterestvideo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Download receiver declared in the manifest; the app registers nothing with it, so it has no work.
 */
public class DownloadBroadcast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}

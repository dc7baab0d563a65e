/*
 * Downloads an update APK on a background thread while a non-cancellable dialog shows the percent
 * done. Back on the UI thread, it either starts the package installer through a FileProvider URI
 * or shows a failure toast. The version string names both the dialog title and the saved file,
 * update-<version>.apk, so a second download of the same version overwrites the earlier file.
 */
package com.selderen.bestinterestvideo.util.upload;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.selderen.bestinterestvideo.BuildConfig;
import com.selderen.bestinterestvideo.http.BaseUrl;
import com.selderen.bestinterestvideo.util.StringUtil;
import com.selderen.bestinterestvideo.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the new APK (a server-relative or absolute URL) into the app's files folder with a
 * progress dialog, then hands it to the system installer.
 */
public class UpdateManager {
    private final String version;

    public UpdateManager(String version) {
        this.version = version;
    }

    public void UpdateInfo(String url, Activity activity) {
        if (StringUtil.isEmpty(url)) return;
        String fullUrl = BaseUrl.full(url);
        File dir = activity.getExternalFilesDir(null);
        // Uses internal storage when external files are unavailable; FileProvider can only give a
        // URI for a file under a path it exposes.
        File apk = new File(dir != null ? dir : activity.getFilesDir(), "update-" + version + ".apk");
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setTitle("正在下载 " + version);
        dialog.setMax(100);
        dialog.setCancelable(false);
        dialog.show();
        new Thread(() -> {
            boolean ok = false;
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(fullUrl).build()).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    // contentLength is -1 when the server sends no length; the progress bar then
                    // stays at 0 until the download ends.
                    long total = response.body().contentLength();
                    long done = 0;
                    byte[] buf = new byte[8192];
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            done += n;
                            if (total > 0) {
                                // For example, 3,000,000 of 12,000,000 bytes gives 25; multiplying
                                // before dividing keeps integer precision.
                                int percent = (int) (done * 100 / total);
                                // percent is a new effectively-final local for each chunk, as the
                                // lambda requires, and each chunk posts one UI update.
                                activity.runOnUiThread(() -> dialog.setProgress(percent));
                            }
                        }
                    }
                    ok = true;
                }
            } catch (IOException e) {
                ok = false;
            }
            // Copies ok into a final local so that the UI lambda can capture it.
            boolean success = ok;
            activity.runOnUiThread(() -> {
                // Skips dismissing and installing once the activity is finishing or destroyed.
                if (activity.isFinishing() || activity.isDestroyed()) return;
                dialog.dismiss();
                if (success) install(activity, apk);
                else ToastUtil.showToast("下载失败，请稍后重试");
            });
        }).start();
    }

    private static void install(Activity activity, File apk) {
        // The authority must match the provider declared as APPLICATION_ID + ".fileprovider"; the
        // read grant lets the installer open the file.
        Uri uri = FileProvider.getUriForFile(activity, BuildConfig.APPLICATION_ID + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}

/*
 * Holds process-wide settings and runs the app's one-time setup once the first-entry flag has been
 * cleared. onCreate stores the static instance and calls initAll only when FIRST_ENTER reads
 * false. On a first launch the flag defaults to true, so initAll must be called later from
 * elsewhere. initAll sets the default TLS socket factory, fills the device-id and channel fields,
 * and registers the refresh header and footer factories. It then starts the video and task SDKs,
 * and last it swaps in an Instrumentation that swallows DeadSystemException.
 */
package com.selderen.bestinterestvideo.application;

import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.collection.ArrayMap;

import com.beiyinapp.tasksdk.TaskManage;
import com.selderen.bestinterestvideo.R;
import com.selderen.bestinterestvideo.util.LogUtil;
import com.selderen.bestinterestvideo.util.SharedPreferencedUtils;
import com.selderen.bestinterestvideo.video.DPHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class MyApplication extends Application {

    private static MyApplication myApplication;
    public String andoridId = "af45fe8bcd143836";
    public String channel = "fuliya_1";
    public String PKID = "3";
    public String noLogin = "1";
    public int packageTyep = 0;
    public boolean destroyView;
    public boolean toDownLoadAPP;
    public boolean isAdClick;

    /**
     * Maps the UMENG_CHANNEL meta-data value to the string stored in channel. It holds a single
     * entry.
     */
    public ArrayMap<String, String> channelMap = new ArrayMap<String, String>() {{
        put("fuliya_1", "1fa4060120bdf58e");
    }};

    /**
     * Returns null until the platform has created the application and onCreate has run.
     */
    public static MyApplication getInstance() {
        return myApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        myApplication = this;
        // FIRST_ENTER defaults to true when it was never written, so a fresh install skips initAll
        // here.
        if(!SharedPreferencedUtils.getBoolean(MyApplication.this, SharedPreferencedUtils.FIRST_ENTER,  true))
            initAll();
    }

    public void initAll() {
        handleSSLHandshake();
        getAndroidId();
        getChannel();

        SmartRefreshLayout.setDefaultRefreshHeaderCreater((context, layout) -> {
            layout.setPrimaryColorsId(R.color.transparency, R.color.FF999999);//全局设置主题颜色
            return new ClassicsHeader(context);//指定为经典Header
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreater((context, layout) -> new ClassicsFooter(context));
        // This registration replaces the footer factory set on the line above, so footers get the
        // colour resources set here rather than the plain ClassicsFooter.
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                ClassicsFooter footer = new ClassicsFooter(context);
                footer.setPrimaryColorId(R.color.transparency);
                footer.setAccentColorId(R.color.FF999999);
                return footer;
            }
        });

        DPHolder.getInstance().init(this);
        TaskManage.instance().init();
        TaskManage.instance().setAppId("YOUR_TASK_APP_ID");
        setMyInstrumentation();
    }

    private void getAndroidId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            andoridId = Settings.Secure.getString(
                    getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            LogUtil.i("===============:" + andoridId);
        }
    }

    public void getChannel() {
        PackageManager pm = getPackageManager();
        try {
            String value = pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData
                    .getCharSequence("UMENG_CHANNEL").toString();
            // If the meta-data value has no entry in channelMap, channel becomes null rather than
            // keeping its default.
            channel = channelMap.get(value);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void setMyInstrumentation() {
        try {
            MyInstrumentation instrumentation = new MyInstrumentation();
            // Uses reflection on the hidden ActivityThread to fetch the current thread object and
            // overwrite its mInstrumentation field. After that, the framework's onException calls
            // reach MyInstrumentation. Any reflective failure is only printed, and the default
            // instrumentation stays in place.
            Class threadClazz = Class.forName("android.app.ActivityThread");
            if (threadClazz == null) return;
            Method currentActivityThreadMethod = threadClazz.getDeclaredMethod("currentActivityThread");
            if (currentActivityThreadMethod == null) return;
            Object currentActivityThread = currentActivityThreadMethod.invoke(null);
            if (currentActivityThread == null) return;
            Field mInstrumentationField = currentActivityThread.getClass().getDeclaredField("mInstrumentation");
            mInstrumentationField.setAccessible(true);
            mInstrumentationField.set(currentActivityThread, instrumentation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class MyInstrumentation extends Instrumentation {
        @Override
        public boolean onException(Object obj, Throwable e) {
            // 忽略系统进程死亡时抛出的 DeadSystemException，避免崩溃
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The match is made on the text from toString, which includes the exception's
                // class name. Returning true tells the framework the exception was handled. Other
                // exceptions, and all of them below API N, get the default handling.
                if (e.toString().contains("DeadSystemException")) {
                    return true;
                } else {
                    return super.onException(obj, e);
                }
            }
            return super.onException(obj, e);
        }
    }

    public void handleSSLHandshake() {
        try {
            // 使用系统默认的证书校验
            SSLContext sc = SSLContext.getInstance("TLS");
            // Null key and trust managers make the context use the platform defaults. The
            // resulting factory becomes the default for every HttpsURLConnection created
            // afterwards. If setup fails, the previous default stays in place.
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception ignored) {
        }
    }
}

package com.selderen.bestinterestvideo.advert;

import android.app.Activity;
import android.view.ViewGroup;

import com.selderen.bestinterestvideo.bean.AdvertBean;

import org.json.JSONObject;

/**
 * One ad of any kind. Advert.load sets advertBean, then calls init and load; the owner shows it and
 * finally calls destroyAd.
 */
public abstract class BaseAd {

    protected Activity activity;
    protected AdListener listener;
    /**
     * 0 means not set; each kind picks its own default.
     */
    protected int width, height;
    protected AdvertBean advertBean;
    protected ViewGroup viewGroup;
    protected boolean autoShowAd;
    protected AdShowVerification adShowVerification;

    public void init(Activity activity, AdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public abstract void load(ViewGroup viewGroup);

    protected abstract void onDestroyAd();

    /**
     * Safe to call more than once.
     */
    public void destroyAd() {
        onDestroyAd();
    }

    public void setAdShowVerification(AdShowVerification adShowVerification) {
        this.adShowVerification = adShowVerification;
    }

    public void setAutoShowAd(boolean autoShowAd) {
        this.autoShowAd = autoShowAd;
    }

    /**
     * True when no verification is set, otherwise whatever it answers now.
     */
    protected boolean isAllowShow() {
        return adShowVerification == null || adShowVerification.isAllowShow();
    }

    protected String getField(String key, String defaultValue) {
        return jsonField(advertBean == null ? null : advertBean.fields, key, defaultValue);
    }

    protected String getExtraField(String key, String defaultValue) {
        return jsonField(advertBean == null ? null : advertBean.extra, key, defaultValue);
    }

    protected String getExtraField(String key) {
        return getExtraField(key, null);
    }

    /**
     * A missing key, a missing or malformed JSON text all give the default.
     */
    private static String jsonField(String json, String key, String defaultValue) {
        try {
            return new JSONObject(json).optString(key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public interface AdShowVerification {
        boolean isAllowShow();
    }
}

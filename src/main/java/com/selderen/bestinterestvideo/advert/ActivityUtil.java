package com.selderen.bestinterestvideo.advert;

/**
 * Called after a reward is verified when the extra field is_show_skip is "1".
 */
public class ActivityUtil {

    /**
     * Nothing in this app lays a click view over the reward activity, so there is nothing to remove.
     */
    public static void removeViewClick() {
    }
}

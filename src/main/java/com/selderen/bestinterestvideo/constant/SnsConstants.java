/*
 * Fixed relative paths of HTML pages, kept as string literals in a final class with no instance
 * members. No path starts with a slash, so the base it is joined to must end in one.
 */
package com.selderen.bestinterestvideo.constant;

/**
 * Pages on the app's server, relative to BaseUrl.ServiceUrl.
 */
public final class SnsConstants {
    public static final String DEBRIS_RULE = "pages/debris_rule.html";
    /**
     * Each SHOW_ORDER page is a separate literal, so adding or renaming a page means changing its
     * constant here.
     */
    public static final String SHOW_ORDER_1 = "pages/show_order_welfare.html";
    public static final String SHOW_ORDER_2 = "pages/show_order_limited_draw.html";
    public static final String SHOW_ORDER_3 = "pages/show_order_red_packet.html";
    public static final String SHOW_ORDER_4 = "pages/show_order_draw.html";
    public static final String ABOUT_US = "pages/about_us.html";
    public static final String GEXING_TUIJIAN = "pages/personalised_recommendation.html";
    public static final String USER_PRIVACY = "pages/privacy.html";
    public static final String USER_PROTOCOL = "pages/protocol.html";
    public static final String TEN_REWARDS_STRATEGY = "pages/ten_rewards_strategy.html";
    public static final String TEN_REWARDS_CALENDAR = "pages/ten_rewards_calendar.html";
}

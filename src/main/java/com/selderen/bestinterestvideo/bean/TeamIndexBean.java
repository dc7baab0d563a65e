/*
 * Two int invitation counts, rule text, and two lists that are both typed TeamInviteBean.
 */
package com.selderen.bestinterestvideo.bean;

import java.util.List;

public class TeamIndexBean {

    public int successfulInvitation;
    public int allSuccessfulInvitation;
    public String rule_text;
    public List<TeamInviteBean> myTeamInvites;
    public List<TeamInviteBean> myTeamsList;
}

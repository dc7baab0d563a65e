/*
 * A Serializable pair of avatar and nick_name strings, used as ShoppingDetailsBean.team_invite.
 */
package com.selderen.bestinterestvideo.bean;

import java.io.Serializable;

public class ShoppingDetailsTeamInviteBean implements Serializable {

    public String avatar;
    public String nick_name;
}

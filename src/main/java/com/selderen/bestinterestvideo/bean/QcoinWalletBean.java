/*
 * Wallet totals as ints, a qq string and a nested AlertBean object.
 */
package com.selderen.bestinterestvideo.bean;

public class QcoinWalletBean {

    public int diamond;
    public int qcoin;
    public int rate;
    public int is_qq;
    public int is_change_qq;
    public String qq;
    public AlertBean alert;
}

/*
 * Pairs a boolean isVerdict with packgeName and id strings.
 */
package com.selderen.bestinterestvideo.bean;

public class VerdictIsInstallBan {

    public boolean isVerdict;

    //包名
    public String packgeName;

    //id
    public String id;
}

/*
 * Two FragmentAlertSubBean entries, named newuser and dayexit.
 */
package com.selderen.bestinterestvideo.bean;

public class FragmentAlertBean {

    public FragmentAlertSubBean newuser;
    public FragmentAlertSubBean dayexit;
}

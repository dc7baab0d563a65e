/*
 * Callback interface whose one method receives the id of a completed task.
 */
package com.selderen.bestinterestvideo.advert.QQCoinsAd;

public interface QQcoinsEventListenr {
    public void completeTask(String id);
}

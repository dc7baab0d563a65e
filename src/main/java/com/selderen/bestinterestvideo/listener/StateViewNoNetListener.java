/*
 * One no-argument callback, onRetryNetwork, for implementers to handle.
 */
package com.selderen.bestinterestvideo.listener;

public interface StateViewNoNetListener {
    void onRetryNetwork();
}

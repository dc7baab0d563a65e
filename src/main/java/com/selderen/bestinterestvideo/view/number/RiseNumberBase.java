/*
 * Contract for an animated number view: withNumber and setDuration return the view for chaining
 * before start, and setOnEnd registers an end callback.
 */
package com.selderen.bestinterestvideo.view.number;

public interface RiseNumberBase {
    RiseNumberTextView withNumber(int number);

    RiseNumberTextView withNumber(float number);

    RiseNumberTextView withNumber(float number, boolean usePrefix);

    RiseNumberTextView setDuration(long duration);

    void start();
    void setOnEnd(RiseNumberTextView.EndListener callback);
}

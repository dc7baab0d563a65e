/*
 * Declares no methods; implementing it only marks a type.
 */
package com.selderen.bestinterestvideo.listener;

public interface StateViewEmptyListener {
}

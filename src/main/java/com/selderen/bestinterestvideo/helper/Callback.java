package com.selderen.bestinterestvideo.helper;

/**
 * A plain callback without a value, and one with a yes/no answer.
 */
public abstract class Callback {

    public abstract void CallbackVoid();

    public static class CallbackBoolean {
        public void Callback(Boolean isOk) {
        }
    }
}

// Stand-in for NewbieGuide's RelativeGuide: a layout shown left of its highlight, shifted by padding (the app only uses Gravity.LEFT).
package com.app.hubert.guide.model;

public class RelativeGuide {
    public final int layoutRes;
    public final int padding;

    public RelativeGuide(int layoutRes, int gravity, int padding) {
        this.layoutRes = layoutRes;
        this.padding = padding;
    }
}

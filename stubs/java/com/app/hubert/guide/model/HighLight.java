// Stand-in for NewbieGuide's HighLight: a clear rounded area of a guide page and the guide layout beside it.
package com.app.hubert.guide.model;

import android.graphics.RectF;

public class HighLight {
    public enum Shape { ROUND_RECTANGLE }

    public final RectF rect;
    public final int round;
    public final RelativeGuide relativeGuide;

    HighLight(RectF rect, int round, RelativeGuide relativeGuide) {
        this.rect = rect;
        this.round = round;
        this.relativeGuide = relativeGuide;
    }
}

// Stand-in for NewbieGuide's GuidePage: one page of highlights.
package com.app.hubert.guide.model;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    public final List<HighLight> highLights = new ArrayList<>();

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /**
     * The shape is ignored and every highlight draws as a rounded rectangle, unlike the library.
     */
    public GuidePage addHighLight(RectF rect, HighLight.Shape shape, int round, RelativeGuide relativeGuide) {
        highLights.add(new HighLight(rect, round, relativeGuide));
        return this;
    }
}

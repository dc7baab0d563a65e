// Stand-in for SmartRefreshLayout 1.0.x's RefreshLayout interface (only the member the app calls).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void setPrimaryColorsId(int... colorIds);
}

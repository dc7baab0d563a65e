// Stand-in for SmartRefreshLayout 1.0.x's RefreshHeader marker type.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}

// Stand-in for StatusView's convert listener: binds a status layout's views when it is created.
package com.shehuan.statusview;

public interface StatusViewConvertListener {
    void onConvert(ViewHolder holder);
}

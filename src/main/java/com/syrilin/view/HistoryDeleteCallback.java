/*
 * Callback holding a HistoryFragment; the error overload does nothing, and the other logs a
 * success message when field a of the response contains "1".
 */
package com.syrilin.view;

import com.syrilin.util.Logger;

final class HistoryDeleteCallback
        extends com.a.a.c.a.d {
    final HistoryFragment fragment;

    HistoryDeleteCallback(HistoryFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final void a(com.a.a.b.b exception) {
    }

    public final void a(com.a.a.c.h responseInfo) {
        // contains matches "1" anywhere, so "10" or "21" also count.
        if (responseInfo.a.contains("1")) {
            Logger.log("删除成功");
        }
    }
}

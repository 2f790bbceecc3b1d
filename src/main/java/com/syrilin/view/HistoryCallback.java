/*
 * When called with an h argument, it stores that argument's field a as the fragment's historyJson,
 * logs it and passes it to loadHistory; the b overload does nothing.
 */
package com.syrilin.view;

import com.syrilin.util.Logger;

final class HistoryCallback
        extends com.a.a.c.a.d {
    final HistoryFragment fragment;

    HistoryCallback(HistoryFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final void a(com.a.a.b.b exception) {
    }

    public final void a(com.a.a.c.h responseInfo) {
        fragment.historyJson = responseInfo.a;
        Logger.log("historyStr:" + fragment.historyJson);
        fragment.loadHistory(fragment.historyJson);
    }
}

/*
 * Sends each trace to Android's log, picking the log call from the priority value: 1 verbose, 2
 * debug, 4 info, 8 warn, 16 and 32 error.
 */
package com.tencent.a.a;

import android.util.Log;

public final class LogcatTracer extends Tracer {
    public static final LogcatTracer INSTANCE = new LogcatTracer();

    @Override
    protected final void doTrace(int priority, Thread thread, long time, String tag, String text, Throwable tr) {
        // Any other priority is dropped without logging.
        switch (priority) {
            case 1:
                Log.v(tag, text, tr);
                break;
            case 2: Log.d(tag, text, tr);
                break;
            case 4: Log.i(tag, text, tr);
                break;
            case 8: Log.w(tag, text, tr);
                break;
            case 16: Log.e(tag, text, tr);
                break;
            case 32: Log.e(tag, text, tr);
                break;
        }
    }

}

package com.tencent.a.a;

import java.io.File;

/**
 * A file with total and written sizes. toString throws if no file was set.
 */
public final class f {

    private File a;
    private long b;
    private long c;

    /**
     * Returns the written size, not the total.
     */
    public final long a() {
        return c;
    }

    public final void a(long totalSize) {
        this.b = totalSize;
    }

    public final void a(File file) {
        this.a = file;
    }

    public final void b(long writtenSize) {
        this.c = writtenSize;
    }

    public final String toString() {
        return String.format("[%s : %d / %d]", a.getAbsolutePath(), c, b);
    }
}

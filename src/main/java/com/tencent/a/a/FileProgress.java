package com.tencent.a.a;

import java.io.File;

/**
 * A file with total and written sizes. toString throws if no file was set.
 */
public final class FileProgress {

    private File file;
    private long totalSize;
    private long writtenSize;

    /**
     * Returns the written size, not the total.
     */
    public final long getWrittenSize() {
        return writtenSize;
    }

    public final void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public final void setFile(File file) {
        this.file = file;
    }

    public final void setWrittenSize(long writtenSize) {
        this.writtenSize = writtenSize;
    }

    public final String toString() {
        return String.format("[%s : %d / %d]", file.getAbsolutePath(), writtenSize, totalSize);
    }
}

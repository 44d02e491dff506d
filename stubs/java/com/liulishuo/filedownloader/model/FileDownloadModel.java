// Stand-in for the download library's task model: the bytes downloaded so far and the total.
package com.liulishuo.filedownloader.model;

public class FileDownloadModel {
    private final long soFar;
    private final long total;

    public FileDownloadModel(long soFar, long total) {
        this.soFar = soFar;
        this.total = total;
    }

    public long taiyang() {
        return soFar;
    }

    public long menglong() {
        return total;
    }
}

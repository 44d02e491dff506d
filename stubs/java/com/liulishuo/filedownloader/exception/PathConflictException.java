// Stand-in for the download library's path conflict: another task already downloads to the same path.
package com.liulishuo.filedownloader.exception;

public class PathConflictException extends Exception {
    public final int anotherSamePathTaskId;

    public PathConflictException(int anotherSamePathTaskId, String path, String targetPath) {
        super("task " + anotherSamePathTaskId + " already downloads " + path + " to " + targetPath);
        this.anotherSamePathTaskId = anotherSamePathTaskId;
    }
}

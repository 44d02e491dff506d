// Stand-in for the download library's task event: what a check found for a task.
package unnamed;

import com.liulishuo.filedownloader.exception.PathConflictException;

import java.io.File;

public final class DownloadEvent {
    public final int id;
    public final File file;
    public final long soFar;
    public final long total;
    public final long progress;
    public final PathConflictException conflict;
    public final boolean immediate;

    private DownloadEvent(int id, File file, long soFar, long total, long progress,
                          PathConflictException conflict, boolean immediate) {
        this.id = id;
        this.file = file;
        this.soFar = soFar;
        this.total = total;
        this.progress = progress;
        this.conflict = conflict;
        this.immediate = immediate;
    }

    public static DownloadEvent forFile(int id, File file, boolean immediate) {
        return new DownloadEvent(id, file, file.length(), file.length(), 0, null, immediate);
    }

    public static DownloadEvent forModel(int id, long soFar, long total, boolean immediate) {
        return new DownloadEvent(id, null, soFar, total, 0, null, immediate);
    }

    public static DownloadEvent forConflict(int id, long progress, PathConflictException conflict) {
        return new DownloadEvent(id, null, 0, 0, progress, conflict, false);
    }
}

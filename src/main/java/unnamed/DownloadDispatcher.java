/*
 * Keeps one process-wide Android Context in a static field and offers three static checks. Each
 * check posts a DownloadEvent to the EventBus singleton and returns true if it posted, false if
 * not, so the caller knows whether an event already went out. checkExisting looks for the file on
 * disk, checkModel asks a PathValidator whether the model is being handled, and checkPathConflict
 * asks it for a conflicting id. The nested interfaces only declare hooks, and no method here calls
 * them.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.liulishuo.filedownloader.exception.PathConflictException;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.io.File;
import java.io.IOException;

public class DownloadDispatcher {
    public interface StreamOpener {
        InputSource open(String path) throws IOException;
    }

    public interface SinkFactory {
        FileSink createSink(File targetFile) throws IOException;
        boolean isAvailable();
    }

    /**
     * Because the context is static, setContext must run before getContext returns anything but
     * null, and each later call replaces the stored value.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    public static void setContext(Context context) {
        DownloadDispatcher.context = context;
    }

    public static Context getContext() {
        return context;
    }

    public interface TaskFactory {
        TaskHandle createTask();
    }

    public interface ConflictChecker {
        int check(int id, String source, String target, long length);
    }

    // Posts an event for a file that already exists on disk, unless the check is skipped.
    public static boolean checkExisting(int id, String path, boolean skip, boolean immediate) {
        // Skipping returns the same false as a missing file, so the caller cannot tell the two
        // apart from the result.
        if (skip) {
            return false;
        }
        if (path == null) {
            return false;
        }
        File file = new File(path);
        if (file.exists()) {
            EventBus.getInstance().post(DownloadEvent.forFile(id, file, immediate));
            return true;
        }
        return false;
    }

    public static boolean checkModel(int id, FileDownloadModel model, PathValidator validator, boolean immediate) {
        // Only the soFar and total values from the model go into the event; the immediate flag is
        // passed through unchanged.
        if (validator.isHandling(model)) {
            EventBus.getInstance().post(DownloadEvent.forModel(id, model.getSoFar(), model.getTotal(), immediate));
            return true;
        }
        return false;
    }

    // Posts a conflict event when the validator reports a non-zero id for the path.
    public static boolean checkPathConflict(int id, long progress, String path, String targetPath, PathValidator validator) {
        // If either path is null, the validator is never asked.
        if (targetPath == null || path == null) {
            return false;
        }

        int conflictId;
        conflictId = validator.findConflictId(path, id);

        // Zero means no conflict. Any other value, for example 7, is put into the
        // PathConflictException along with both paths.
        if (conflictId != 0) {
            EventBus.getInstance().post(DownloadEvent.forConflict(id, progress, new PathConflictException(conflictId, path, targetPath)));
            return true;
        }

        return false;
    }

    public interface ConflictHandler {
        int checkConflict(int id, String source, String target, boolean flag);
        int resolve(String source, String target, boolean flag);
    }
}

// Stand-in for the download library's path checks, handed in by the caller.
package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

public interface PathValidator {
    boolean isHandling(FileDownloadModel model);

    int findConflictId(String path, int id);
}

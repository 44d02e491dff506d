// Stand-in for the download library's FileSink: only named in DownloadDispatcher's factory interfaces.
package unnamed;

public interface FileSink {
}

// Stand-in for the download library's TaskHandle: only named in DownloadDispatcher's factory interfaces.
package unnamed;

public interface TaskHandle {
}

// Stand-in for the download library's InputSource: only named in DownloadDispatcher's factory interfaces.
package unnamed;

public interface InputSource {
}

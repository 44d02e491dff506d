// Stand-in for the ad SDK's callback info: the address an ad reports to, and the time it is for.
package unnamed;

public class CallbackInfo {
    private final String url;
    private long timestamp;

    public CallbackInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}

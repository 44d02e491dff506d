// Stand-in for the ad SDK's message bundle: keyed values, one table for each value type.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class MessageBundle {
    private final Map<String, String> strings = new HashMap<>();
    private final Map<String, Long> longs = new HashMap<>();
    private final Map<String, byte[]> bytes = new HashMap<>();

    public void putString(String key, String value) {
        strings.put(key, value);
    }

    public void putLong(String key, long value) {
        longs.put(key, value);
    }

    public void putBytes(String key, byte[] value) {
        bytes.put(key, value);
    }

    public String getString(String key) {
        return strings.get(key);
    }

    public long getLong(String key, long defaultValue) {
        Long value = longs.get(key);
        return value == null ? defaultValue : value;
    }

    public byte[] getBytes(String key) {
        return bytes.get(key);
    }
}

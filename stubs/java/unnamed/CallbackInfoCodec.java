// Stand-in for the ad SDK's callback codec: CallbackInfo to JSON text and back.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class CallbackInfoCodec {
    private CallbackInfoCodec() {
    }

    public static String serialize(CallbackInfo info) {
        if (info == null) {
            return null;
        }
        try {
            return new JSONObject().put("url", info.getUrl()).put("timestamp", info.getTimestamp()).toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static CallbackInfo parse(String text) {
        try {
            JSONObject json = new JSONObject(text);
            CallbackInfo info = new CallbackInfo(json.getString("url"));
            info.setTimestamp(json.getLong("timestamp"));
            return info;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}

/*
 * Carries an ad message, built with type code 5, holding an ad id, a timestamp, a callback, an
 * extra string and a byte array. writeTo puts each field into a MessageBundle under a key from
 * StringDecoder.decode, turning the callback into a string with CallbackInfoCodec.serialize.
 * readFrom reads the fields back, parses the callback string and stamps the callback with the
 * timestamp just read.
 */
package unnamed;

import android.text.TextUtils;

/**
 * @desc 广告载荷
 */
public final class AdPayload extends BaseMessage {
    private String adId;
    private long timestamp;
    private CallbackInfo callback;
    private String extra;
    private byte[] data;

    public AdPayload() {
        // Both constructors pass 5 to BaseMessage; extra and data stay null until readFrom fills
        // them.
        super(5);
    }

    public AdPayload(String adId, long timestamp, CallbackInfo callback) {
        super(5);
        this.adId = adId;
        this.timestamp = timestamp;
        this.callback = callback;
    }

    public final String getAdId() {
        return adId;
    }

    public final CallbackInfo getCallback() {
        return callback;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    @Override
    public final String toString() {
        return StringDecoder.decode("");
    }

    @Override
    public final void writeTo(MessageBundle bOut) {
        bOut.putString(StringDecoder.decode(""), adId);
        bOut.putLong(StringDecoder.decode(""), timestamp);
        bOut.putString(StringDecoder.decode(""), CallbackInfoCodec.serialize(callback));
        bOut.putString(StringDecoder.decode(""), extra);
        bOut.putBytes(StringDecoder.decode(""), data);
    }

    @Override
    public final void readFrom(MessageBundle in) {
        adId = in.getString(StringDecoder.decode(""));
        // A missing timestamp reads as -1, and that value is then copied into the callback below.
        timestamp = in.getLong(StringDecoder.decode(""), -1L);
        extra = in.getString(StringDecoder.decode(""));
        data = in.getBytes(StringDecoder.decode(""));

        // the callback is only replaced when a serialized form is present
        String cb = in.getString(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(cb)) {
            callback = CallbackInfoCodec.parse(cb);
        }

        // Runs even when cb was empty, so a callback set by the constructor still gets the newly
        // read timestamp, for example -1 when none was stored.
        if (callback != null) {
            callback.setTimestamp(timestamp);
        }
    }
}

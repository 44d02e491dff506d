// Stand-in for the ad SDK's message base: a typed message written to and read from a MessageBundle.
package unnamed;

public abstract class BaseMessage {
    protected BaseMessage(int type) {
    }

    public abstract void writeTo(MessageBundle out);

    public abstract void readFrom(MessageBundle in);
}

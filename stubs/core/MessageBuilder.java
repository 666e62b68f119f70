// Stand-in for protobuf-lite's GeneratedMessageLite.Builder (invented package name): edits its message, copied on the first write after it was shared or built.
package core;

public abstract class MessageBuilder {
    public Object instance;
    private boolean shared = true;

    protected MessageBuilder(Object instance) {
        this.instance = instance;
    }

    protected abstract Object copy(Object message);

    public void copyOnWrite() {
        if (shared) {
            instance = copy(instance);
            shared = false;
        }
    }

    public Object build() {
        shared = true;
        return instance;
    }
}

package app.ads2;

/**
 * A provided value (the ad format name for AdFormatHolder).
 */
public class ValueHolder {
    /**
     * Set once at construction; any type, and null is kept.
     */
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}

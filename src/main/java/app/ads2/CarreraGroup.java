package app.ads2;

/**
 * A provided value (the ad format name for AdFormatHolder).
 */
public class CarreraGroup {
    public final Object value;

    public CarreraGroup(Object value) {
        this.value = value;
    }
}

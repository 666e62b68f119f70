package app.ads2;

public final class AdFormatHolder {
    public final String format;

    public AdFormatHolder(CarreraGroup group) {
        // The group value must be a String, otherwise the cast throws ClassCastException.
        this.format = (String) group.value;
    }
}

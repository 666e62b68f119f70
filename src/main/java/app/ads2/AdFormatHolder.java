package app.ads2;

public final class AdFormatHolder {
    public final String format;

    public AdFormatHolder(ValueHolder holder) {
        // The held value must be a String, otherwise the cast throws ClassCastException.
        this.format = (String) holder.value;
    }
}

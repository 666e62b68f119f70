// Stand-in for a Google Mobile Ads internal (invented name): an ad event posted on the runtime's event bus.
package adclient;

public class AdEvent {
    public final String name;

    public AdEvent(String name) {
        this.name = name;
    }
}

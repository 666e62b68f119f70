// Stand-in for an ads mediation internal (invented package name): holds the adapter to initialise.
package core;

public class AdapterHolder {
    public final Object adapter;

    public AdapterHolder(Object adapter) {
        this.adapter = adapter;
    }
}

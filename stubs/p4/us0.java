// Stand-in for a Google Mobile Ads internal (obfuscated name): an event dispatcher to one listener.
package p4;

public interface us0 {
    void e_5(Object listener);
}

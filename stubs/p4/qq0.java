// Stand-in for a Google Mobile Ads internal (obfuscated name): an event listener notified by b().
package p4;

public interface qq0 {
    void b();
}

// Stand-in for a Google Mobile Ads internal (obfuscated name): an ad listener told of an event by U().
package k3;

public interface a_2 {
    void U();
}

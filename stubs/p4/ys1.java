// Stand-in for a Google Mobile Ads internal (obfuscated name): the receiver of finished task logs.
package p4;

public interface ys1 {
    void b(Object log);
}

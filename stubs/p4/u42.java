// Stand-in for a Google Mobile Ads internal (obfuscated name): a future callback (success h, failure o).
package p4;

public interface u42 {
    void h(Object result);

    void o(Throwable t);
}

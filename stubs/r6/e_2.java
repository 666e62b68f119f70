// Stand-in for a Play-services internal (obfuscated name): a listener with a() and b(d_2).
package r6;

public interface e_2 {
    void a();

    void b(d_2 event);
}

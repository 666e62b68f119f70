// Stand-in for a Play-services internal (obfuscated name): an event passed to r6.e_2.b.
package r6;

public class d_2 {
}

// Stand-in for a Play-services internal (obfuscated name): a lock object.
package a1;

public class b_2 {
}

// Stand-in for a Play-services internal (obfuscated name): a cache object.
package c0;

public class b_2 {
}

// Stand-in for a Google Mobile Ads internal (obfuscated name): a monitor object.
package p4;

public final class jj0 {
}

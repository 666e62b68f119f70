// Stand-in for a Google Mobile Ads internal (obfuscated name): a collected signal.
package p4;

public final class v9 {
}

// Stand-in for a Google Mobile Ads internal (obfuscated name): a registry object.
package p4;

public final class nr1 {
}

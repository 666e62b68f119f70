// Stand-in for a Google Mobile Ads internal (obfuscated name): a marker interface with no called members.
package p4;

public interface vr0 {
}

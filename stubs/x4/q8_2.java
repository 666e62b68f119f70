// Stand-in for a protobuf internal (obfuscated name): a marker interface with no called members.
package x4;

public interface q8_2 {
}

// Stand-in for a Play services internal (obfuscated name): LifecycleDelegate.
package n4;

public interface c_2 {
}

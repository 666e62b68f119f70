// Stand-in for Firebase Auth's AuthResult (obfuscated name).
package z6;

public interface c_2 {
}

// Stand-in for a Guava CharMatcher (invented package name): tells which characters match.
package core;

public interface CharPattern {
    boolean matches(char c);
}

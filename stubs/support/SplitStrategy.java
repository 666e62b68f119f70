// Stand-in for a Guava Splitter.Strategy (invented package name): splits a text at the characters a pattern matches.
package support;

import java.util.Iterator;

import core.CharPattern;

public interface SplitStrategy {
    Iterator matchAll(CharPattern pattern, CharSequence content);
}

// Stand-in for Guava's Splitter.SplittingIterator (invented package name): the pieces of a text between the characters a pattern matches, empty pieces included.
package support;

import java.util.Iterator;
import java.util.NoSuchElementException;

import core.CharPattern;

public class SplitIterator implements Iterator<String> {
    public final SplitStrategy strategy;
    public final CharPattern pattern;
    public final CharSequence content;
    // Start of the next piece; -1 once the last piece was returned.
    private int offset;

    public SplitIterator(SplitStrategy strategy, CharPattern pattern, CharSequence content) {
        this.strategy = strategy;
        this.pattern = pattern;
        this.content = content;
    }

    @Override
    public boolean hasNext() {
        return offset >= 0;
    }

    /**
     * Unlike Guava's iterator, this ignores the strategy and applies no trimming, empty-piece
     * omission or limit.
     */
    @Override
    public String next() {
        if (offset < 0) {
            throw new NoSuchElementException();
        }
        int end = offset;
        while (end < content.length() && !pattern.matches(content.charAt(end))) {
            end++;
        }
        String piece = content.subSequence(offset, end).toString();
        offset = end < content.length() ? end + 1 : -1;
        return piece;
    }
}

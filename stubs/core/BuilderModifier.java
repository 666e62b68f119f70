// Stand-in for an ads SDK internal (invented package name): changes a message envelope through its builder.
package core;

public interface BuilderModifier {
    void attach(EnvelopeBuilder envelopeBuilder);
}

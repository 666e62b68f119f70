// Stand-in for a Google Mobile Ads internal (invented name): an ad response with its body text.
package adcore;

public final class AdResponse {
    public static final class Body {
        public String text;
    }

    public final Body body = new Body();
}

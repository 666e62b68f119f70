// Stand-in for a Google Mobile Ads internal (invented name): an ad request; tag is its request agent.
package request;

public class AdRequest {
    public String tag;
}

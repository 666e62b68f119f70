// Stand-in for a Google Mobile Ads internal (invented name): an ad request with its request agent.
package request;

public class AdRequest {
    public String requestAgent;
}

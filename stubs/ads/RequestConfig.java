// Stand-in for a Google Mobile Ads internal (invented name): a request configuration with no called members.
package ads;

public class RequestConfig {
}

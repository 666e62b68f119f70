// Stand-in for a Google Mobile Ads internal (invented name): a web view that runs a script (runScript).
package adcore;

public interface ScriptWebView {
    void runScript(String script);
}

// Stand-in for a Google Mobile Ads internal (obfuscated name): a task log entry completed with its outcome.
package p4;

public final class ss1 {
    public final String name;
    public Boolean success;

    public ss1(String name) {
        this.name = name;
    }

    public void l0(boolean success) {
        this.success = success;
    }

    public Object m() {
        return name + ":" + (success ? "ok" : "failed");
    }
}

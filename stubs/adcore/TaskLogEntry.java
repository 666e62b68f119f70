// Stand-in for a Google Mobile Ads internal (invented name): a task log entry completed with its outcome.
package adcore;

public final class TaskLogEntry {
    public final String name;
    public Boolean success;

    public TaskLogEntry(String name) {
        this.name = name;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Object build() {
        return name + ":" + (success ? "ok" : "failed");
    }
}

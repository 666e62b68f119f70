// Stand-in for a Play-services app-set internal (invented name): AppSetIdInfo (id and scope, 1 = app).
package appsetid;

public class AppSetIdInfo {
    public final String id;
    public final int scope;

    public AppSetIdInfo(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}

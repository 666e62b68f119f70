// Stand-in for a Play-services internal (invented name): IObjectWrapper, an object passed across processes.
package dynamic;

public interface ViewWrapper {
}

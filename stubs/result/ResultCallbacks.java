// Stand-in for a Play-services sign-in internal (invented name): ISignInCallbacks, the sign-in callbacks interface.
package result;

public interface ResultCallbacks {
}

// Stand-in for ads mediation initialisation parameters (invented package name): passed along, not read.
package core;

public class InitParams {
}

// Stand-in for a support library connection type (invented package name): SimpleSqlQuery only keeps it.
package support;

public interface SqlConnection {
}

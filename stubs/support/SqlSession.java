// Stand-in for a support library session type (invented package name): SimpleSqlQuery only keeps it.
package support;

public interface SqlSession {
}

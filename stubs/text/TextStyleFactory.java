// Stand-in for a text-styling library factory (invented package name): built by SimpleSqlQuery.createDefault and kept; nothing calls into it.
package text;

public class TextStyleFactory {
}

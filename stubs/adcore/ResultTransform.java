// Stand-in for a Google Mobile Ads internal (invented name): a function applied to a result.
package adcore;

public interface ResultTransform {
    Object apply(Object o);
}

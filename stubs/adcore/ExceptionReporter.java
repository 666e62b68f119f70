// Stand-in for a Google Mobile Ads internal (invented name): an exception reporter (report, reportSampled with a sampling rate).
package adcore;

public interface ExceptionReporter {
    void report(Throwable t, String where);

    void reportSampled(Throwable t, String where, float sampling);
}

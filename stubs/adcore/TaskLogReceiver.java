// Stand-in for a Google Mobile Ads internal (invented name): the receiver of finished task logs.
package adcore;

public interface TaskLogReceiver {
    void receive(Object log);
}

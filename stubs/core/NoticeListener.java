// Stand-in for an ads SDK event bus internal (invented package name): receives notices.
package core;

public interface NoticeListener {
    void onNotice(Notice notice);
}

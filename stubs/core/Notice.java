// Stand-in for an ads SDK notice (invented package name): a notice posted to listeners.
package core;

public class Notice {
}

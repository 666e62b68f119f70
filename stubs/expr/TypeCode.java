// Stand-in for a measurement script-runtime function code (invented package name): the functions the registry knows, by number.
package expr;

public enum TypeCode {
    LENGTH(1), UPPER(2), LOWER(3), TRIM(4), SUBSTR(5), REPLACE(6), ROUND(7);

    public final int code;

    TypeCode(int code) {
        this.code = code;
    }
}

/*
 * Immutable name with two integers, as produced by SpecParser; instances are built only through
 * newInstance.
 */
package su.ixneren.sourengine;

public class ParsedSpec {
    public final String name;
    public final int first;
    public final int second;

    private ParsedSpec(String name, int first, int second) {
        this.name = name;
        this.first = first;
        this.second = second;
    }

    public static ParsedSpec newInstance(String name, int first, int second) {
        return new ParsedSpec(name, first, second);
    }
}

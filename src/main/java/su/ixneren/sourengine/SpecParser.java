/*
 * Splits a whitespace-separated spec into a name and two non-negative integers, returning null
 * rather than throwing when parts are missing or not numbers.
 */
package su.ixneren.sourengine;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

public final class SpecParser {
    private static final String errorMessage = "";

    // Parses "name first [second]"; with exactly two parts the second value equals the first.
    public static ParsedSpec parse(String input, boolean allowShortForm) {
        String[] parts = StringUtils.split(input);
        // Needs three parts, or two in short form, else first is -1; "go 4" in short form gives 4
        // and 4.
        int first = parts.length >= (allowShortForm ? 2 : 3) ? NumberUtils.toInt(parts[1], -1) : -1;
        int second;
        if (parts.length == 2) {
            second = first;
        } else {
            second = first > -1 ? NumberUtils.toInt(parts[2], -1) : -1;
        }
        // Any negative or unparsed number leaves second below 0, so null results.
        return second > -1 ? ParsedSpec.newInstance(parts[0], first, second) : null;
    }

    private SpecParser() {
        throw new UnsupportedOperationException(SpecParser.errorMessage);
    }
}

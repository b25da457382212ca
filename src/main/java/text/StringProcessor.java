/*
 * Cleans response text before it is parsed.
 */
package text;

public final class StringProcessor {
    private StringProcessor() {
    }

    /** Prepares response text for parsing: drops a leading byte-order mark and surrounding white space. */
    public static String process(String text) {
        // Only one leading mark is removed; trim then strips characters up to U+0020 at both ends.
        if (text.startsWith("\uFEFF")) {
            text = text.substring(1);
        }
        return text.trim();
    }
}

/*
 * Holds the fixed mode labels of the photo recognition screen.
 */
package data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PhotographData {
    private PhotographData() {
    }

    /** The recognition modes of the photo screen, in the order they are shown. */
    public static List<String> getData() {
        // A new list on each call, so one caller's changes never reach another.
        return new ArrayList<>(Arrays.asList("通用", "植物", "果蔬", "菜品", "花卉"));
    }
}

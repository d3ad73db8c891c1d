/*
 * Pairs an index with picked paths; the two-argument constructor copies the paths into its own
 * list.
 */
package assistant.common.widget.gallery;

import java.util.ArrayList;

/**
 * 回调参数
 */

public class PickResult {
    public int index;
    public ArrayList<String> paths;

    public PickResult() {
    }

    public PickResult(int index, ArrayList<String> paths) {
        this.index = index;
        this.paths = new ArrayList<>();
        this.paths.addAll(paths);
    }
}

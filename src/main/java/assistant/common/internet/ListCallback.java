/*
 * Response callback that also delivers a list of items and whether more remain.
 */
package assistant.common.internet;

import java.util.ArrayList;

public interface ListCallback extends ResponseCallback {
    void onList(ArrayList<?> list, boolean hasMore);
}

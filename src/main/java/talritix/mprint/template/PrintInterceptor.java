/*
 * Lets a caller rewrite the keyed print data, returning a non-null array.
 */
package talritix.mprint.template;

import android.support.annotation.NonNull;
import android.util.SparseArray;

public interface PrintInterceptor {

    @NonNull
    SparseArray<String> intercept(SparseArray<String> data);
}

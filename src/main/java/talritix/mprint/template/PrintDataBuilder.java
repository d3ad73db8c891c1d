/*
 * Collects print values keyed by FieldType codes into one SparseArray<String>. Values come from
 * single put calls or from an object's @PrintField fields, and getData returns the array. Each
 * mutator returns the builder for chaining.
 */
package talritix.mprint.template;

import android.util.Log;
import android.util.SparseArray;

import java.lang.reflect.Field;

public class PrintDataBuilder {

    private final String logTag = getClass().getSimpleName();   // log TAG
    private SparseArray<String> data;

    public PrintDataBuilder() {
        data = new SparseArray<>();
    }

    public PrintDataBuilder reset() {
        data.clear();
        return this;
    }

    /**
     * A later put with the same code overwrites the earlier value.
     */
    public PrintDataBuilder put(@FieldType int fieldType, String val) {
        data.put(fieldType, val);
        return this;
    }

    /**
     * 兼容注解的方式
     */
    public PrintDataBuilder putAnnotatedFields(Object printObject) {
        if (printObject != null) {
            // getDeclaredFields covers only the object's own class, so annotated fields of
            // superclasses are skipped.
            final Field[] fields = printObject.getClass().getDeclaredFields();
            for (Field field : fields) {
                final PrintField printField = field.getAnnotation(PrintField.class);
                if (printField != null) {
                    final int fieldType = printField.value();
                    String fieldValue = null;
                    try {
                        field.setAccessible(true);
                        Object value = field.get(printObject);
                        // Mapping null to "" keeps String.valueOf from producing the text null.
                        if (value == null) {
                            value = "";
                        }
                        fieldValue = String.valueOf(value);
                    } catch (IllegalAccessException e) {
                        Log.e(logTag, e.toString());
                    }
                    // After an IllegalAccessException, fieldValue is still null and is stored as
                    // null.
                    data.put(fieldType, fieldValue);
                }
            }
        }
        return this;
    }

    /**
     * This returns the live array, so later put or reset calls change what callers already hold.
     */
    public SparseArray<String> getData() {
        return this.data;
    }
}

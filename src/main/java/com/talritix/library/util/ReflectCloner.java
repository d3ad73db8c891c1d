/*
 * Copies the values of public fields, inherited ones included, from src into target wherever both
 * declare a field with the same name and exactly the same type. Field names are first indexed in
 * two maps and then matched by name.
 */
package com.talritix.library.util;

import android.util.Log;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class ReflectCloner {

    /**
     * 将 src 中与 target 同名且同类型的 public 字段值复制到 target
     */
    public static void copyFields(Object target, Object src) {
        Map<String, Field> targetMap = new HashMap<String, Field>();
        Map<String, Field> srcMap = new HashMap<String, Field>();
        for (Field targetField : target.getClass().getFields()) {
            targetMap.put(targetField.getName(), targetField);
        }

        for (Field srcField : src.getClass().getFields()) {
            srcMap.put(srcField.getName(), srcField);
        }

        for (Map.Entry < String, Field > entry : srcMap.entrySet()) {
            if (targetMap.containsKey(entry.getKey())) {
                Field targetField = targetMap.get(entry.getKey());
                Field srcField = entry.getValue();
                // Type equality is exact, so int and Integer, or a field and its subtype, are
                // skipped; a set that throws IllegalAccessException, as on a final field, is
                // logged and copying continues.
                if (targetField.getType().equals(srcField.getType())) {
                    try {
                        targetField.set(target, srcField.get(src));
                    } catch (IllegalAccessException e) {
                        Log.e("cloneObject", "cloneObject: " + e.toString()
                        );
                    }
                }
            }
        }
    }
}

/*
 * Marks data-object fields with a number; RUNTIME retention lets code read it by reflection, and
 * only fields accept it.
 */
package talritix.mprint.template;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标在数据对象的字段上，value 为该字段在打印数据中的编号（见 {@link FieldType}）
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrintField {
    int value();
}

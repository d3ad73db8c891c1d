package com.talritix.library.util;

import android.support.annotation.NonNull;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * 用于注解Java POJO中除继承关系外的嵌套数据的key->value映射
 */
public class AnnotationMapper {

    public static class Builder<A extends Annotation> {

        public Builder(@NonNull Class<A> annotationClass) {
            this.annotationClass = annotationClass;
        }

        private Class<A> annotationClass = null;
        private Queue<Object> sources = new LinkedList<>();
        private Map<String, String> keyRenames = new HashMap<>();
        private boolean useFieldName = false;

        public Builder putRename(String key, String newKey) {
            if (key != null) {
                this.keyRenames.put(key, newKey);
            }
            return this;
        }

        public Builder putRenamePath(String newKey, String key, String... subKeys) {
            List<String> path = new ArrayList<>();
            path.add(key);
            if (subKeys != null) {
                path.addAll(Arrays.asList(subKeys));
            }
            StringBuilder renamePath = new StringBuilder();
            for (int i = 0; i < path.size(); i++) {
                if (i < path.size() - 1) {
                    renamePath.append(path.get(i)).append("->");
                } else {
                    renamePath.append(path.get(i));
                }
            }
            this.keyRenames.put(renamePath.toString(), newKey);
            return this;
        }

        public Builder setUseFieldName(boolean useFieldName) {
            this.useFieldName = useFieldName;
            return this;
        }

        public Builder addSources(Object... sources) {
            if (sources != null) {
                this.sources.addAll(Arrays.asList(sources));
            }
            return this;
        }
    }

    private static final String EMPTY = "";
    private Builder mapper = null;
    private boolean useFieldNameAsKey = false;

    /**
     * 如果注解没有指定key, 就用变量名做key
     */
    public AnnotationMapper(Builder builder) {
        this.mapper = builder;
        if (this.mapper != null) {
            methods = this.mapper.annotationClass.getDeclaredMethods();
            useFieldNameAsKey = this.mapper.useFieldName;
        }
    }

    private Method[] methods = null;

    private String joinKey(String parent, String child) {
        return !"".equals(parent) ? String.format("", parent, "->", child) : child;
    }

    private <A extends Annotation> Map<Object, Object> collectEntries(Object object,
                                                                      String currentPrefix,
                                                                      Class<A> annotationClass) {
        Map<Object, Object> entries = new HashMap<>();

        if (object != null) {
            Field[] fields = object.getClass().getFields();

            for (Field field : fields) {

                Object value = null;
                Annotation annotation = field.getAnnotation(annotationClass);
                try {
                    value = field.get(object);
                } catch (Exception e) {
                }

                // 跳过空值及与宿主同类型的字段
                if (value == null || object.getClass().getName().equals(value.getClass().getName())) {
                    continue;
                }

                for (Method method : methods) {
                    try {
                        Object keys = null;
                        if (annotation != null) {
                            keys = method.invoke(annotation);
                        }

                        Object[] keyArray = null;
                        if (keys != null) {
                            if (keys.getClass().isArray()) {
                                keyArray = (Object[]) keys;
                            } else {
                                keyArray = new Object[]{keys};
                            }
                        } else
                            if (useFieldNameAsKey) {
                                keyArray = new Object[]{field.getName()};
                            } else {
                                keyArray = new Object[]{""};
                            }

                        if (isPrimitive(value)) {
                            for (Object oKey : keyArray) {
                                String sKey = String.valueOf(oKey);
                                String composeKey = joinKey(currentPrefix, sKey);
                                entries.put(composeKey, value);
                            }
                        } else if (!isBuiltinType(value)) {
                            for (Object oKey : keyArray) {
                                String sKey = String.valueOf(oKey);
                                Map<Object, Object> leaky = collectEntries(value, sKey, annotationClass);
                                for (Map.Entry<Object, Object> entry : leaky.entrySet()) {
                                    String composeKey = joinKey(currentPrefix, String.valueOf(entry.getKey()));
                                    entries.put(composeKey, entry.getValue());
                                }
                            }
                        } else if (isCollection(value)) {
                            List<Object> _value = new ArrayList<>();
                            _value.addAll((Collection<?>) value);

                            for (Object oKey : keyArray) {
                                String sKey = String.valueOf(oKey);

                                for (int j = 0; j < _value.size(); ++j) {
                                    Object item = _value.get(j);
                                    String index = String.valueOf(j);
                                    String prefix = String.format("", sKey, index);
                                    Map<Object, Object> leaky = collectEntries(item, prefix, annotationClass);
                                    for (Map.Entry<Object, Object> entry : leaky.entrySet()) {
                                        String composeKey = joinKey(currentPrefix, String.valueOf(entry.getKey()));
                                        entries.put(composeKey, entry.getValue());
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return entries;
    }

    private boolean isPrimitive(Object object) {
        return object != null && (object instanceof Boolean
                || object instanceof Byte
                || object instanceof Character
                || object instanceof Double
                || object instanceof Float
                || object instanceof Integer
                || object instanceof Long
                || object instanceof Short
                || object instanceof String);
    }

    private boolean isBuiltinType(Object object) {
        return object == null || (object instanceof Collection
                || object.getClass().isArray()
                || object instanceof Map
                || object.getClass().getPackage().getName().startsWith("java."));
    }

    private boolean isCollection(Object object) {
        return object != null && object instanceof Collection;
    }

    public Map<Object, Object> toFlatMap() {
        Map<Object, Object> ret = new HashMap<>();
        Map<Object, Object> tmpEntries = new HashMap<>();
        if (mapper != null) {
            while (!mapper.sources.isEmpty()) {
                Object item = mapper.sources.poll();
                Map<Object, Object> leaky = collectEntries(item, "", mapper.annotationClass);
                if (leaky != null && !leaky.isEmpty()) {
                    tmpEntries.putAll(leaky);
                }
            }
        }

        Iterator<Map.Entry<Object, Object>> iter = tmpEntries.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<Object, Object> entry = iter.next();
            if (mapper.keyRenames.containsKey(entry.getKey())) {
                ret.put(mapper.keyRenames.get(entry.getKey()), entry.getValue());
            } else {
                ret.put(entry.getKey(), entry.getValue());
            }
        }
        return ret;
    }
}

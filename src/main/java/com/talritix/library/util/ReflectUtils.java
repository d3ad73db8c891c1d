/*
 * Creates an object from a package and class name joined with a dot, by reflection.
 */
package com.talritix.library.util;

/**
 * 按包名和类名用无参构造器创建对象，找不到或创建失败返回 null
 */
public class ReflectUtils {

    public static Object newInstance(String packageName, String className) {
        try {
            // Needs a public no-argument constructor; exceptions thrown by the constructor itself
            // are not among those caught and propagate.
            return Class.forName(packageName + "." + className).newInstance();
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            return null;
        }
    }
}

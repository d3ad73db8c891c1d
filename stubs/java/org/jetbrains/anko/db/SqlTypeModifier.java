// Stand-in for anko-sqlite's SqlTypeModifier (org.jetbrains.anko.db): a column constraint such as PRIMARY KEY or DEFAULT.
package org.jetbrains.anko.db;

public interface SqlTypeModifier {

    String getModifier();
}

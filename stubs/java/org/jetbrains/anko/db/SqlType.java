// Stand-in for anko-sqlite's SqlType (org.jetbrains.anko.db): a column type plus its modifiers, rendered into CREATE TABLE.
package org.jetbrains.anko.db;

public interface SqlType {

    SqlType plus(SqlTypeModifier m);

    String render();
}

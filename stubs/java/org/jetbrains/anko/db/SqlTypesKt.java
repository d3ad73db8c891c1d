// Stand-in for anko-sqlite's sqlTypes.kt (org.jetbrains.anko.db): the column types and modifiers used in table definitions.
package org.jetbrains.anko.db;

/**
 * Offers only the INTEGER and TEXT types and the PRIMARY KEY, NOT NULL, AUTOINCREMENT and DEFAULT
 * modifiers, where anko's sqlTypes.kt also defines others such as REAL, BLOB, NULL and UNIQUE.
 */
public final class SqlTypesKt {

    private static final SqlType INTEGER = new Type("INTEGER", null);
    private static final SqlType TEXT = new Type("TEXT", null);
    private static final SqlTypeModifier PRIMARY_KEY = new Modifier("PRIMARY KEY");
    private static final SqlTypeModifier NOT_NULL = new Modifier("NOT NULL");
    private static final SqlTypeModifier AUTOINCREMENT = new Modifier("AUTOINCREMENT");

    private SqlTypesKt() {
    }

    public static SqlType getINTEGER() {
        return INTEGER;
    }

    public static SqlType getTEXT() {
        return TEXT;
    }

    public static SqlTypeModifier getPRIMARY_KEY() {
        return PRIMARY_KEY;
    }

    public static SqlTypeModifier getNOT_NULL() {
        return NOT_NULL;
    }

    public static SqlTypeModifier getAUTOINCREMENT() {
        return AUTOINCREMENT;
    }

    public static SqlTypeModifier DEFAULT(String value) {
        return new Modifier("DEFAULT " + value);
    }

    private static final class Type implements SqlType {
        private final String name;
        private final String modifier;

        Type(String name, String modifier) {
            this.name = name;
            this.modifier = modifier;
        }

        @Override
        public SqlType plus(SqlTypeModifier m) {
            return new Type(name, modifier == null ? m.getModifier() : modifier + " " + m.getModifier());
        }

        @Override
        public String render() {
            return modifier == null ? name : name + " " + modifier;
        }
    }

    private static final class Modifier implements SqlTypeModifier {
        private final String modifier;

        Modifier(String modifier) {
            this.modifier = modifier;
        }

        @Override
        public String getModifier() {
            return modifier;
        }
    }
}

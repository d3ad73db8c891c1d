/*
 * Compile-time constants for this module: its name, release build type, empty suffix, debug flag
 * off, and version code and name.
 */
package talritix.library;

public final class LibraryBuildInfo {

    public static final String MODULE_NAME = "talritix.library";

    public static final String BUILD_TYPE = "release";
    public static final String BUILD_SUFFIX = "";
    public static final boolean DEBUG_ENABLED = false;
    public static final int VERSION_CODE = 119;
    public static final String VERSION_NAME = "1.1.9";
}

/*
 * Compile-time constants for this module: its name, release build type, empty suffix, debug flag
 * off, and version code and name.
 */
package talritix.core;

public final class CoreBuildInfo {

    public static final String MODULE_NAME = "talritix.core";

    public static final String BUILD_TYPE = "release";
    public static final String BUILD_SUFFIX = "";
    public static final boolean DEBUG_ENABLED = false;
    public static final int VERSION_CODE = 102;
    public static final String VERSION_NAME = "1.0.2";
}

/*
 * Read-only fields parsed from the file. When a field is absent, forceUpdate defaults to false and
 * the strings to null.
 */
package io.iplay.openlive.bean;

/**
 * The published app version file (plain JSON, no envelope).
 */
public class VersionInfo {
    private String version;
    private boolean forceUpdate;
    private String apkPath;

    public String getVersion() {
        return version;
    }

    public boolean getForceUpdate() {
        return forceUpdate;
    }

    public String getApkPath() {
        return apkPath;
    }
}

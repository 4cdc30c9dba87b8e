// Stand-in for RxPermissions' Permission (com.github.tbruyelle:rxpermissions is not served here); written from this app's call sites.
package com.tbruyelle.rxpermissions2;

/**
 * The answer for one permission, or for several combined (name joined with ", ", granted only if
 * all are, rationale if any refused one may still be asked for).
 */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + '}';
    }
}

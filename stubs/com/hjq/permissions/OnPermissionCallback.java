// Stand-in for XXPermissions (a runtime-permission library no registry serves): the callback of a
// permission request. onGranted: the granted ones (all: every one asked for); onDenied: the denied
// ones (never: the user chose not to be asked again).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> granted, boolean all);

    default void onDenied(List<String> denied, boolean never) {
    }
}

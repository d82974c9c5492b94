/* Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions, 12.x-21.x API). */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** all: whether every requested permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never: the user chose not to be asked again for one of them. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}

/*
 * Stand-in for the XXPermissions library (com.hjq.permissions), not the real library: the result
 * callback of a permission request.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** permissions: those granted; all: true when every requested permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** permissions: those denied; never: true when one of them is denied for good (no rationale may be shown). */
    void onDenied(List<String> permissions, boolean never);
}

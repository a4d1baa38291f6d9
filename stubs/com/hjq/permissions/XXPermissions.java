/*
 * Stand-in for the XXPermissions library (com.hjq.permissions), not the real library: checks the
 * permissions with ContextCompat.checkSelfPermission, asks for the missing ones through the
 * platform's requestPermissions (from a headless fragment that receives the result) and reports
 * granted and denied permissions to the callback.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {

    private static final int REQUEST_CODE = 0x5850;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            if (!this.permissions.contains(permission)) {
                this.permissions.add(permission);
            }
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // An empty permission list also lands here and is reported as all granted; the real
        // library throws when no permission is given.
        if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.callback = callback;
        fragment.requested = new ArrayList<>(permissions);
        activity.getFragmentManager().beginTransaction().add(fragment, RequestFragment.class.getName())
                .commitAllowingStateLoss();
    }

    /** Headless fragment that owns one permission request and its result. */
    public static final class RequestFragment extends Fragment {
        String[] permissions;
        List<String> requested;
        OnPermissionCallback callback;
        private boolean asked;

        @Override
        public void onResume() {
            super.onResume();
            if (permissions == null) {
                // Recreated by the system without a request: nothing to do.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else if (!asked) {
                asked = true;
                // Every missing permission, special ones included, goes through
                // requestPermissions; the real library sends special permissions such as overlay
                // or all-files access to their settings pages instead.
                requestPermissions(permissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(names[i]);
                }
            }
            if (names.length == 0) {
                // The request was interrupted: nothing was granted.
                denied.addAll(Arrays.asList(permissions));
            }
            List<String> granted = new ArrayList<>(requested);
            granted.removeAll(denied);
            boolean never = false;
            for (String permission : denied) {
                never |= !shouldShowRequestPermissionRationale(permission);
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!granted.isEmpty()) {
                callback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.onDenied(denied, never);
            }
        }
    }
}

// Stand-in for XXPermissions (a runtime-permission library no registry serves):
// with(context).permission(permissions).request(callback) checks and requests permissions through
// Android's permission APIs; MANAGE_EXTERNAL_STORAGE is checked with
// Environment.isExternalStorageManager() and requested on its settings page. isGranted(context,
// permissions) tells whether all are granted, startPermissionActivity(...) opens the settings page,
// setScopedStorage(adapted) tells the library that the app has adapted to scoped storage.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    /**
     * The flag is ignored here, while XXPermissions stores it and uses it when it checks storage
     * permissions.
     */
    public static void setScopedStorage(boolean adapted) {
        // Storage is checked and asked for as an app adapted to scoped storage already; nothing to set.
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        if (isGranted(context, permissions.toArray(new String[0]))) {
            callback.onGranted(permissions, true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(fragment, "permissions").commitAllowingStateLoss();
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!isPermissionGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The permissions argument is ignored and the all-files-access page always opens, while
     * XXPermissions picks the settings page that fits the permissions given.
     */
    public static void startPermissionActivity(Activity activity, String... permissions) {
        activity.startActivity(settingsIntent(activity));
    }

    private static boolean isPermissionGranted(Context context, String permission) {
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager();
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static Intent settingsIntent(Context context) {
        return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
    }

    /** A fragment without a view that asks for the permissions and reports the outcome once. */
    public static final class RequestFragment extends Fragment {
        private List<String> permissions;
        private OnPermissionCallback callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                startActivityForResult(settingsIntent(requireContext()), 1);
            } else {
                requestPermissions(permissions.toArray(new String[0]), 2);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            report();
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            report();
        }

        private void report() {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                (isPermissionGranted(requireContext(), permission) ? granted : denied).add(permission);
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (denied.isEmpty()) {
                callback.onGranted(granted, true);
                return;
            }
            if (!granted.isEmpty()) {
                callback.onGranted(granted, false);
            }
            // never is always false here, while XXPermissions passes true when a permission is
            // denied for good.
            callback.onDenied(denied, false);
        }
    }
}

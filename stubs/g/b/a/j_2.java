// Stand-in for XXPermissions (a runtime-permission library no registry serves), named as the app
// calls it: m(context).g(permissions).h(callback) checks and requests permissions through Android's
// permission APIs; MANAGE_EXTERNAL_STORAGE is checked with Environment.isExternalStorageManager() and
// requested on its settings page. d(context, permissions) tells whether all are granted, l(...)
// opens the settings page, i(checkMode) sets the library's check mode.
package g.b.a;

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

public final class j_2 {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private j_2(Context context) {
        this.context = context;
    }

    public static void i(boolean checkMode) {
        // The check mode only adds the library's own checks of the manifest; nothing to do here.
    }

    public static j_2 m(Context context) {
        return new j_2(context);
    }

    public j_2 g(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void h(d_2 callback) {
        if (d(context, permissions.toArray(new String[0]))) {
            callback.a(permissions, true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(fragment, "permissions").commitAllowingStateLoss();
    }

    public static boolean d(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static void l(Activity activity, String... permissions) {
        activity.startActivity(settingsIntent(activity));
    }

    private static boolean isGranted(Context context, String permission) {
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
        private d_2 callback;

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
                (isGranted(requireContext(), permission) ? granted : denied).add(permission);
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (denied.isEmpty()) {
                callback.a(granted, true);
                return;
            }
            if (!granted.isEmpty()) {
                callback.a(granted, false);
            }
            callback.b(denied, false);
        }
    }
}

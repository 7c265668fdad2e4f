// Stand-in for EasyFloat's PermissionUtils (not served): checks the overlay permission and asks
// for it through the system's overlay settings screen.
package com.lzf.easyfloat.permission;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lzf.easyfloat.interfaces.OnPermissionResult;

public class PermissionUtils {
    public static boolean checkPermission(Context context) {
        // Relies on Settings.canDrawOverlays alone, which needs API 23. EasyFloat also has its own
        // checks for older systems and for some vendors' ROMs.
        return Settings.canDrawOverlays(context);
    }

    /** Opens the overlay settings of this app; result gets the permission state on return. */
    public static void requestPermission(FragmentActivity activity, OnPermissionResult result) {
        RequestFragment fragment = new RequestFragment();
        fragment.result = result;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "easyfloat_permission")
                .commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        OnPermissionResult result;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null) return;
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + requireContext().getPackageName()));
            try {
                startActivityForResult(intent, 1);
            } catch (ActivityNotFoundException e) {
                finish();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            finish();
        }

        private void finish() {
            if (result != null) result.permissionResult(checkPermission(requireContext()));
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}

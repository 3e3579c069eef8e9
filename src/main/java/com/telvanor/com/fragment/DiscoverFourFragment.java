package com.telvanor.com.fragment;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.telvanor.com.R;
import com.telvanor.com.activity.FriendSquareActivity;

/**
 * The discover tab shows the friend square: FriendSquareActivity runs embedded as a child of the
 * main screen (its window's views are this fragment's view; its lifecycle follows the fragment's),
 * so its lists, filters, matching and links work from the tab. What it starts goes through the
 * main screen, whose results it hands on here; permission requests go through ActivityCompat's delegate.
 */
public class DiscoverFourFragment extends Fragment {
    private final Instrumentation instrumentation = new Instrumentation();
    private FriendSquareActivity square;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Activity host = requireActivity();
        try {
            square = (FriendSquareActivity) instrumentation.newActivity(FriendSquareActivity.class, host, null,
                    host.getApplication(), new Intent(host, FriendSquareActivity.class), new ActivityInfo(), "", host, null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        square.setTheme(host.getApplicationInfo().theme);
        ActivityCompat.setPermissionCompatDelegate(new ActivityCompat.PermissionCompatDelegate() {
            @Override
            public boolean requestPermissions(@NonNull Activity activity, @NonNull String[] permissions, int requestCode) {
                if (activity != square) return false;
                // asked through this fragment, so the answer comes back to onRequestPermissionsResult
                DiscoverFourFragment.this.requestPermissions(permissions, requestCode);
                return true;
            }

            @Override
            public boolean onActivityResult(@NonNull Activity activity, int requestCode, int resultCode, Intent data) {
                return false;
            }
        });
        instrumentation.callActivityOnCreate(square, null);
        // the tab is no screen of its own: no back button
        square.findViewById(R.id.iv_back).setVisibility(View.GONE);
        return square.getWindow().getDecorView();
    }

    @Override
    public void onStart() {
        super.onStart();
        instrumentation.callActivityOnStart(square);
    }

    @Override
    public void onResume() {
        super.onResume();
        instrumentation.callActivityOnResume(square);
    }

    @Override
    public void onPause() {
        instrumentation.callActivityOnPause(square);
        super.onPause();
    }

    @Override
    public void onStop() {
        instrumentation.callActivityOnStop(square);
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (square != null) square.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        square.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroyView() {
        instrumentation.callActivityOnDestroy(square);
        ActivityCompat.setPermissionCompatDelegate(null);
        super.onDestroyView();
    }
}

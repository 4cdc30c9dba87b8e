// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions is not served here); written from this app's call sites.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

/**
 * Runtime permissions as Observables. Permissions the app already holds (ContextCompat
 * .checkSelfPermission) answer at once; otherwise the system is asked through the activity (via
 * a headless fragment) and the answer is emitted when the result comes back.
 */
public class RxPermissions {
    private static final String FRAGMENT_TAG = "RxPermissions";

    private final FragmentActivity mActivity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.mActivity = activity;
    }

    /**
     * Emits true once every permission is granted, false if any is refused.
     */
    public Observable<Boolean> request(String... permissions) {
        return requestEachCombined(permissions).map(permission -> permission.granted);
    }

    /**
     * Emits one {@link Permission} for the whole list.
     */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                return Observable.just(new Permission(TextUtils.join(", ", permissions), true, false));
            }
            return getFragment().request(permissions, missing.toArray(new String[0]));
        });
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private PermissionsFragment getFragment() {
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment instanceof PermissionsFragment) {
            return (PermissionsFragment) fragment;
        }
        PermissionsFragment created = new PermissionsFragment();
        fragmentManager.beginTransaction().add(created, FRAGMENT_TAG).commitNow();
        return created;
    }

    /**
     * Headless fragment that asks the system and receives the result.
     */
    public static class PermissionsFragment extends Fragment {
        private final List<AsyncSubject<Permission>> mPending = new ArrayList<>();
        private final List<String[]> mPendingAll = new ArrayList<>();

        public PermissionsFragment() {
        }

        Observable<Permission> request(String[] all, String[] missing) {
            AsyncSubject<Permission> subject = AsyncSubject.create();
            mPending.add(subject);
            mPendingAll.add(all);
            requestPermissions(missing, mPending.size() - 1);
            return subject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode < 0 || requestCode >= mPending.size() || mPending.get(requestCode) == null) {
                return;
            }
            AsyncSubject<Permission> subject = mPending.get(requestCode);
            String[] all = mPendingAll.get(requestCode);
            mPending.set(requestCode, null);
            // An empty result means the request was interrupted: nothing was granted.
            boolean granted = grantResults.length > 0;
            boolean rationale = false;
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    rationale |= shouldShowRequestPermissionRationale(permissions[i]);
                }
            }
            subject.onNext(new Permission(TextUtils.join(", ", all), granted, rationale));
            subject.onComplete();
        }
    }
}

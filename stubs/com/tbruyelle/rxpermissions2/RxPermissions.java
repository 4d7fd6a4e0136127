// Stand-in for RxPermissions 0.9.x (com.tbruyelle.rxpermissions2.RxPermissions), which no registry
// serves: asks for runtime permissions through a headless fragment of the given activity or
// fragment, and emits true when all of them are granted, false otherwise.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    static final String TAG = RxPermissions.class.getName();
    private final FragmentManager mFragmentManager;

    public RxPermissions(@NonNull FragmentActivity activity) {
        mFragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(@NonNull Fragment fragment) {
        mFragmentManager = fragment.getChildFragmentManager();
    }

    /** Asks when subscribed, for the permissions not granted yet; emits one result, then completes. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> getPermissionsFragment().request(permissions, emitter));
    }

    private PermissionsFragment getPermissionsFragment() {
        PermissionsFragment fragment = (PermissionsFragment) mFragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            // The headless fragment is found or added only when a request is subscribed, whereas
            // the 0.9 library adds it as soon as RxPermissions is constructed.
            mFragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /**
     * Unlike the library's fragment, which retains its instance, this one does not, so a request
     * still pending when the activity is recreated reaches a new fragment with no emitter and
     * never emits.
     */
    public static class PermissionsFragment extends Fragment {
        private final SparseArray<ObservableEmitter<Boolean>> mPending = new SparseArray<>();
        private int mLastRequestCode;

        void request(String[] permissions, ObservableEmitter<Boolean> emitter) {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            // Fragment request codes must fit in the low 16 bits.
            mLastRequestCode = (mLastRequestCode + 1) & 0xff;
            mPending.put(mLastRequestCode, emitter);
            requestPermissions(missing.toArray(new String[0]), mLastRequestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            ObservableEmitter<Boolean> emitter = mPending.get(requestCode);
            if (emitter == null) {
                return;
            }
            mPending.remove(requestCode);
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            emitter.onNext(granted);
            emitter.onComplete();
        }
    }
}

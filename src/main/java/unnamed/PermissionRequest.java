package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Runtime permission request in the RxPermissions style: request(...) gives an Observable that
 * emits once, true when every permission is granted, then completes. Permissions already granted
 * give true at once; otherwise a headless fragment added to the activity asks the system and
 * receives the answer. Subscribe on the main thread.
 */
public final class PermissionRequest {
    private static final String FRAGMENT_TAG = "PermissionRequest";

    private final FragmentActivity activity;
    private final List<String> permissions = new ArrayList<>();

    public PermissionRequest(Activity activity) {
        this.activity = (FragmentActivity) activity;
    }

    public PermissionRequest addPermission(String permission) {
        permissions.add(permission);
        return this;
    }

    /**
     * Requests the permissions given with addPermission and subscribes the two consumers.
     */
    public Disposable request(Consumer<? super Boolean> onResult, Consumer<? super Throwable> onError) {
        return request(permissions.toArray(new String[0])).subscribe(onResult, onError);
    }

    public Observable<Boolean> request(final String... permissions) {
        if (isGranted(permissions)) {
            return Observable.just(true);
        }
        return Observable.create(emitter -> getFragment().request(permissions, emitter));
    }

    private boolean isGranted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private PermissionFragment getFragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        PermissionFragment fragment = (PermissionFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PermissionFragment();
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    /**
     * The headless fragment that asks for the permissions and passes each answer to the emitter
     * of its request.
     */
    public static class PermissionFragment extends Fragment {
        private final SparseArray<ObservableEmitter<Boolean>> pending = new SparseArray<>();
        private int nextRequestCode = 1;

        void request(String[] permissions, ObservableEmitter<Boolean> emitter) {
            int requestCode = nextRequestCode++;
            pending.put(requestCode, emitter);
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            ObservableEmitter<Boolean> emitter = pending.get(requestCode);
            if (emitter == null) {
                return;
            }
            pending.remove(requestCode);
            // An empty result means the request was interrupted: not granted.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            emitter.onNext(granted);
            emitter.onComplete();
        }
    }
}

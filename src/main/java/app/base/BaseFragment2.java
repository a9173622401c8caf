/*
 * Fragment base whose final onCreateView does all view work. When the host activity was not
 * restored, it inflates the layout, binds views with ButterKnife, runs the setup steps and calls
 * onViewsReady; when the host was restored, it returns no view at all. The deferred flag chosen
 * there gates the pause, resume, start, stop and view-destroyed hooks. Unlike those lifecycle
 * methods, onDestroyView is not final, so subclasses may override it.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment2 extends Fragment {

    public BaseActivity activity;
    public Context context;

    private boolean deferred;
    private Unbinder binder;
    private ViewGroup rootView;

    public abstract int getLayoutId();

    public void bindViews() {
    }

    public void prepareData() {
    }

    public void setupContent() {
    }

    public void setupListeners() {
    }

    private void waitForLayout() {
        // The listener removes itself on the first layout pass and then posts onLayoutReady, so
        // that hook runs once per view creation, after sizes are known.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                rootView.post(new Runnable() {
                    @Override
                    public void run() {
                        onLayoutReady();
                    }
                });
            }
        });
    }

    private void setUpViews() {
        prepareData();
        bindViews();
        setupListeners();
        setupContent();
        waitForLayout();
    }

    public void onLayoutReady() {

    }

    public void onViewsReady() {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (BaseActivity) getActivity();
        context = activity;
        // isRestored comes from BaseActivity and is read again on each view creation.
        deferred = activity.isRestored();
        if(!deferred) {
            // Inflated with no parent, so the root's XML layout params are not applied.
            rootView = (ViewGroup) inflater.inflate(getLayoutId(), null);
            binder = ButterKnife.bind(this, rootView);
            setUpViews();
            onViewsReady();
        }
        // Null when deferred, so the fragment has no view and rootView stays unset.
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // views are only bound when the activity was not restored
        if (binder != null) {
            binder.unbind();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Keeps onViewDestroyed paired with onViewsReady; AppFragment adds its host listener in
        // one and removes it in the other.
        if(!deferred) {
            onViewDestroyed();
        }
    }

    public void onViewDestroyed() {

    }

    @Override
    public final void onPause() {
        super.onPause();
        if(!deferred) {
            onPaused();
        }
    }

    public void onPaused() {

    }

    @Override
    public final void onResume() {
        super.onResume();
        if(!deferred) {
            onResumed();
        }
    }

    public void onResumed() {

    }

    @Override
    public final void onStart() {
        super.onStart();
        if(!deferred) {
            onStarted();
        }
    }

    public void onStarted() {

    }

    @Override
    public final void onStop() {
        super.onStop();
        if(!deferred) {
            onStopped();
        }
    }

    public void onStopped() {

    }
}

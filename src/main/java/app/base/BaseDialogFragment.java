/*
 * Dialog base whose final onCreateView inflates the layout and binds views. Unless the host
 * activity reports it was restored, it also runs the setup steps and then onViewReady. That
 * restored flag is kept per view as deferred. While it is set, the pause, resume, start, stop and
 * view-destroyed hooks are skipped, so subclasses see those hooks only for views they set up. The
 * dialog window gets a transparent background so the layout draws its own.
 */
package app.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

public abstract class BaseDialogFragment extends DialogFragment {

    public BaseActivity activity;
    public Context context;

    private boolean deferred;
    private ViewGroup rootView;

    public abstract int getLayoutId();

    public void bindViews() {
    }

    public void setupContent() {
    }

    public void setupListeners() {

    }

    private void waitForLayout() {
        // The listener removes itself on the first layout and then posts onLayoutReady, so that
        // hook runs once per view, after the views have their sizes.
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
        // Subclasses can rely on prepareData running before bindViews and setupContent, and on
        // onLayoutReady coming after all four.
        prepareData();
        bindViews();
        setupListeners();
        setupContent();
        waitForLayout();
    }

    public void prepareData() {

    }

    public void onLayoutReady() {

    }

    public void onViewReady() {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (BaseActivity) getActivity();
        context = activity;
        // Inflated with no parent, so the root's XML layout params are not applied. Unlike
        // BaseFragment2, the view is inflated and bound even when deferred.
        rootView = (ViewGroup) inflater.inflate(getLayoutId(), null);
        ButterKnife.bind(this, rootView);
        deferred = activity.isRestored();
        if(!deferred) {
            setUpViews();
            onViewReady();
        }
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Skipped when deferred, which keeps onViewDestroyed paired with onViewReady;
        // AppDialogFragment relies on this to add and remove its host listener the same number of
        // times.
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

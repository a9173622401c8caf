/*
 * Base for bottom-sheet dialog fragments whose bottom container follows the lower edge of the
 * visible sheet as it is dragged. onCreateDialog keeps the BottomSheetDialog and attaches a show
 * listener and a slide callback. On show, setupBottomSheet posts work to flBottomContainer, then
 * sizes the sheet to the screen height and derives the peek height from the three bound views.
 * Both that setup and every slide compute how much of the sheet is on screen and pass it to
 * updateContainerPosition. setPeekEnabled changes the outcome only if it is called before the
 * posted setup runs, because the flag is read there.
 */
package org.sytanix.mobilbagis.controller.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.sytanix.mobilbagis.R;

import app.base.RequestSheetFragment;

public abstract class BaseSheetFragment extends RequestSheetFragment {

    @BindView(R.id.flBottomContainer)
    FrameLayout flBottomContainer;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.flHeader)
    FrameLayout flHeader;

    /**
     * Set in onCreateDialog; updateContainerPosition and refreshContainerPosition read its
     * behavior and sheet view, so they depend on that call having happened.
     */
    protected BottomSheetDialog bottomSheetDialog;
    /**
     * When false, the sheet keeps its own layout height and peek height, and only the container
     * placement runs.
     */
    private boolean peekEnabled = true;

    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {

        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            // With the sheet sized to the screen in setupBottomSheet, height minus top is the part
            // still on screen: a 2000 px sheet whose top is at 1200 leaves 800 px visible.
            int leftOvers =  bottomSheet.getHeight() - bottomSheet.getTop();
            updateContainerPosition(leftOvers);
            // Subclasses receive the slide after the container has already been moved.
            onSheetSlide(bottomSheet, slideOffset);
        }
    };

    private DialogInterface.OnShowListener showListener = new DialogInterface.OnShowListener() {
        @Override
        public void onShow(DialogInterface dialogInterface) {
            // The dialog passed here is the one built in onCreateDialog, which is a
            // BottomSheetDialog, so the cast holds.
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
            setupBottomSheet(bottomSheetDialog);
        }
    };

    private void setupBottomSheet(BottomSheetDialog bottomSheetDialog) {
        // Posted so the bound views have been laid out and their heights are measured when read
        // below.
        flBottomContainer.post(() -> {
            // design_bottom_sheet is the Material library's id for the sheet view inside a
            // BottomSheetDialog.
            FrameLayout bottomSheetView = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheetView);
            ViewGroup.LayoutParams params = bottomSheetView.getLayoutParams();
            int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
            if (params != null) {
                // A full screen height lets the sheet expand over the whole display; the params
                // are applied only when peek is enabled.
                params.height = screenHeight;
            }
            // The collapsed sheet shows header, content and bottom container together, e.g. 120 +
            // 500 + 80 = 700 px.
            int peekHeight = llContainer.getHeight() + flBottomContainer.getHeight() + flHeader.getHeight();
            if (peekEnabled) {
                bottomSheetView.setLayoutParams(params);
                behavior.setPeekHeight(peekHeight);
            }
            // Places the container for the sheet's first position, before any slide event has
            // happened.
            int leftOvers =  bottomSheetView.getHeight() - bottomSheetView.getTop();
            updateContainerPosition(leftOvers);
        });
    }

    /**
     * Empty hook run on every slide, after the container moves; override it to react to
     * slideOffset.
     */
    public void onSheetSlide(View bottomSheet, float slideOffset) {

    }

    // Keeps the bottom container at the lower edge of the visible part of the sheet.
    public void updateContainerPosition(int heightFromTop) {
        if(flBottomContainer != null) {
            // Visible height minus the container's height puts the container's bottom on the
            // visible edge: 800 − 80 = 720 px. Math.abs keeps the result non-negative when the
            // visible part is shorter than the container.
            int containerHeight = Math.abs(heightFromTop - flBottomContainer.getHeight());
            // Below the peek height the container keeps its last Y, so it only moves while at
            // least the peek height is showing.
            boolean expandedPosition = heightFromTop >= bottomSheetDialog.getBehavior().getPeekHeight();
            if(expandedPosition) {
                flBottomContainer.setY(containerHeight);
            }
        }
    }

    public void refreshContainerPosition() {
        // The height and top are read inside a post, so any pending layout of the sheet is
        // finished first.
        final FrameLayout bottomSheetView = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        flBottomContainer.post(() -> {
            int heightFromTop =  bottomSheetView.getHeight() - bottomSheetView.getTop();
            updateContainerPosition(heightFromTop);
        });
    }

    public void setPeekEnabled(boolean peekEnabled) {
        this.peekEnabled = peekEnabled;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The superclass dialog must be a BottomSheetDialog for this cast and for getBehavior
        // below.
        bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        bottomSheetDialog.setOnShowListener(showListener);
        bottomSheetDialog.getBehavior().addBottomSheetCallback(bottomSheetCallback);
        return bottomSheetDialog;
    }

}

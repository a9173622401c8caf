/*
 * Fades the cart's bottom separator line and bottom background in or out as the list scrolls. The
 * top line is visible only while the list can still scroll up, and the bottom bar is shown while
 * more content lies below and hidden once the end is reached. Four flags track the animation
 * phase, so repeated onScrolled calls do not restart a fade that is in progress or already
 * finished.
 */
package org.sytanix.mobilbagis.controller.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.sytanix.mobilbagis.R;

class ScrollVisibilityListener extends RecyclerView.OnScrollListener {

    /**
     * isShowing and isHiding mark a fade in flight; isShown and isHidden are set only in the end
     * actions, once a fade completes.
     */
    private boolean isShowing;
    private boolean isShown;
    private boolean isHiding;
    private boolean isHidden;
    final CartFragment fragment;

    ScrollVisibilityListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Sets alpha to 0 and switches the background to the white gradient before fading both views
     * to full opacity over 150 ms.
     */
    private void showBottomBar() {
        if (!isShowing && !isShown) {
            isShowing = true;
            isHidden = false;
            isHiding = false;

            fragment.vLineBottom.setAlpha(0);
            fragment.vLineBottom
                    .animate()
                    .alpha(1)
                    .setDuration(150)
                    .start();

            fragment.ibBottomContainerBg.setAlpha(0);
            fragment.ibBottomContainerBg.setImageResource(R.drawable.shape_gradient_white_bottom);
            fragment.ibBottomContainerBg
                    .animate()
                    .alpha(1)
                    .setDuration(150)
                    .withEndAction(() -> {
                        isShowing = false;
                        isShown = true;
                    })
                    .start();
        }
    }

    /**
     * Fades both views to 0; the end action switches the background to the window gradient and
     * restores alpha 1, so the container ends up with the plain gradient fully visible.
     */
    private void hideBottomBar() {
        if (!isHiding && !isHidden) {
            isHiding = true;
            isShown = false;
            isShowing = false;

            fragment.vLineBottom.animate()
                    .alpha(0)
                    .setDuration(150)
                    .start();
            fragment.ibBottomContainerBg
                    .animate()
                    .alpha(0)
                    .setDuration(150)
                    .withEndAction(() -> {
                        isHiding = false;
                        isHidden = true;
                        fragment.ibBottomContainerBg.setImageResource(R.drawable.shape_gradient_window_bottom);
                        fragment.ibBottomContainerBg.setAlpha(1);
                    });
        }
    }

    /**
     * canScrollVertically(-1) is false at the top and canScrollVertically(1) is false at the
     * bottom; a list short enough to fit hits both, so the top line is hidden and the bottom bar
     * is hidden too.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!fragment.rvCart.canScrollVertically(-1)) {
            fragment.vLineTop.setVisibility(View.INVISIBLE);
        } else {
            fragment.vLineTop.setVisibility(View.VISIBLE);
        }

        if (!fragment.rvCart.canScrollVertically(1)) {
            hideBottomBar();
        } else {
            showBottomBar();
        }
    }
}

/*
 * Multi-page tour dialog that steps through the TooltipPage constants by their order number.
 * prepareData starts on order 1. Next and Previous look up the neighbouring order, and
 * animateToPage slides the text block out, swaps title and description, relabels the buttons, then
 * slides it back in. isFirst and isLast, set by updateButtons, decide whether Previous and Next
 * move a page or close the dialog. The close button always dismisses.
 */
package org.sytanix.mobilbagis.controller.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import org.sytanix.mobilbagis.R;

import app.base.ListRequestFragment;

public class TooltipDialog extends ListRequestFragment implements View.OnClickListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.btnPrevious)
    Button btnPrevious;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.ibClose)
    ImageButton ibClose;
    @BindView(R.id.llText)
    LinearLayout llText;

    /**
     * Page shown now; prepareData and onClick are the only places that change it.
     */
    private TooltipPage currentPage;

    /**
     * Set on page change only by updateButtons in the animation's end action, so a click during
     * the 400 ms fade-out still sees the previous page's flags.
     */
    private boolean isFirst;
    private boolean isLast;

    /**
     * Pages in tour order; orders run 1 to 8 with no gaps, which updateButtons relies on when it
     * compares an order with values().length.
     */
    public enum TooltipPage {
        TOOLTIP1(1, R.string.tooltip_dialog_page1_title, R.string.tooltip_dialog_page1_description),
        TOOLTIP9(2, R.string.tooltip_dialog_page2_title, R.string.tooltip_dialog_page2_description),
        TOOLTIP3(3, R.string.tooltip_dialog_page3_title, R.string.tooltip_dialog_page3_description),
        TOOLTIP4(4, R.string.tooltip_dialog_page4_title, R.string.tooltip_dialog_page4_description),
        TOOLTIP5(5, R.string.tooltip_dialog_page5_title, R.string.tooltip_dialog_page5_description),
        TOOLTIP6(6, R.string.tooltip_dialog_page6_title, R.string.tooltip_dialog_page6_description),
        TOOLTIP7(7, R.string.tooltip_dialog_page7_title, R.string.tooltip_dialog_page7_description),
        TOOLTIP8(8, R.string.tooltip_dialog_page8_title, R.string.tooltip_dialog_page8_description);

        private int order;
        private int title;
        private int description;

        /**
         * Linear search on order; an order that matches no page, e.g. 0 or 9, returns TOOLTIP1.
         */
        public static TooltipPage valueOf(int order) {
            for (TooltipPage pickerType : TooltipPage.values()) {
                if (pickerType.order == order) {
                    return pickerType;
                }
            }
            return TOOLTIP1;
        }

        TooltipPage(int order, int title, int description) {
            this.order = order;
            this.title = title;
            this.description = description;
        }

        public int getDescription() {
            return description;
        }

        public int getOrder() {
            return order;
        }

        public int getTitle() {
            return title;
        }
    }

    private void animateToPage(boolean reverse) {
        // reverse is true when going back: the text leaves to the right (+100) and the new page
        // enters from the left (−100); going forward mirrors this.
        if (reverse) {
            llText.animate()
                .translationX(100)
                .alpha(0)
                .setDuration(400)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // Text and button labels change only after the fade-out has reached alpha
                        // 0, so the swap is not seen.
                        tvTitle.setText(currentPage.getTitle());
                        tvDescription.setText(currentPage.getDescription());
                        updateButtons();
                        // Jumps to the opposite side before sliding back to 0, so the new page
                        // enters from the side opposite the exit.
                        llText.setTranslationX(-100);
                        llText.animate()
                            .translationX(0)
                            .alpha(1.0f)
                            .setDuration(400)
                            .start();
                    }
                })
                .start();
        } else {
            llText.animate()
                .translationX(-100)
                .alpha(0)
                .setDuration(400)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        tvTitle.setText(currentPage.getTitle());
                        tvDescription.setText(currentPage.getDescription());
                        updateButtons();
                        // Mirror of the reverse branch: the new page starts 100 px to the right
                        // and slides left into place.
                        llText.setTranslationX(100);
                        llText.animate()
                            .translationX(0)
                            .alpha(1.0f)
                            .setDuration(400)
                            .start();
                    }
                })
                .start();
        }
    }

    /**
     * No arguments are passed, so every dialog starts the tour on page 1.
     */
    public static TooltipDialog newInstance(FragmentManager fragmentManager) {
        TooltipDialog tooltipDialog = new TooltipDialog();
        tooltipDialog.showDialog(fragmentManager);
        return tooltipDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_tooltip;
    }

    private void updateButtons() {
        // With 8 pages, order 8 is the last page and order 1 the first.
        isLast = currentPage.getOrder() == TooltipPage.values().length;
        isFirst = currentPage.getOrder() == 1;
        if (isFirst) {
            // On the first page Previous is labelled as skip, because onClick makes it close the
            // dialog there.
            btnPrevious.setText(R.string.tooltip_dialog_skip);
            btnNext.setText(R.string.tooltip_dialog_join_tour);
        } else if (isLast) {
            btnPrevious.setText(R.string.tooltip_dialog_previous);
            // On the last page Next is labelled as finish, because onClick makes it close the
            // dialog there.
            btnNext.setText(R.string.tooltip_dialog_finish_text);
        } else {
            btnNext.setText(R.string.tooltip_dialog_next);
            btnPrevious.setText(R.string.tooltip_dialog_previous);
        }
    }

    @Override
    public void setupContent() {
        // Back and outside touches cannot close the tour; only the close, skip and finish paths
        // dismiss it.
        setCancelable(false);

    }

    @Override
    public void setupListeners() {
        ibClose.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnPrevious.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (ibClose == view) {
            dismiss();
        } else if (btnPrevious == view && isFirst) {
            dismiss();
        } else if (btnPrevious == view) {
            // One order back: from page 3, valueOf(2) gives TOOLTIP9.
            currentPage = TooltipPage.valueOf(currentPage.getOrder() - 1);
            animateToPage(true);
        } else if (btnNext == view && isLast) {
            dismiss();
        } else if (btnNext == view) {
            // One order forward: from page 7, valueOf(8) gives TOOLTIP8, whose order equals
            // values().length, so it becomes the last page.
            currentPage = TooltipPage.valueOf(currentPage.getOrder() + 1);
            animateToPage(false);
        }
    }

    @Override
    public void prepareData() {
        // The first page's texts are set directly, without an animation.
        currentPage = TooltipPage.valueOf(1);
        tvDescription.setText(currentPage.getDescription());
        tvTitle.setText(currentPage.getTitle());
        // Set directly because the tour always opens on order 1; isLast is computed the same way
        // updateButtons does.
        isFirst = true;
        isLast = currentPage.getOrder() == TooltipPage.values().length;
    }

}

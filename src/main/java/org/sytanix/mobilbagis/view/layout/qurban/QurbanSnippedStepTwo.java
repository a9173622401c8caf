/*
 * Inflates its layout into itself, binds the row container, then builds a variable number of
 * QurbanShareHolderItemLayout rows on request. The rows are kept in a list in the same order they
 * were added to the container, so callers can fetch one by position. Every row shares one focus
 * listener that expands the bottom sheet given through setSheetDialog. That setter must therefore
 * be called before any row can take focus.
 */
package org.sytanix.mobilbagis.view.layout.qurban;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import org.sytanix.mobilbagis.R;

public class QurbanSnippedStepTwo extends LinearLayout {
  @BindView(R.id.llShareHolderContainer) LinearLayout llShareHolderContainer;

  private List<QurbanShareHolderItemLayout> shareHolders;
  private BottomSheetDialog sheetDialog;

  /**
   * One instance is shared by all rows. Any focus change, gained or lost, sets the sheet to
   * expanded.
   */
  private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
    @Override
    public void onFocusChange(View view, boolean focused) {
      sheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }
  };

  public QurbanSnippedStepTwo(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context)
        .inflate(R.layout.snipped_qurban_step_two, this);
    ButterKnife.bind(this);

    shareHolders = new ArrayList<>();
  }

  public void createShareHolders(int count) {
    // Clearing both the views and the list keeps list index i matching the i-th row on screen. A
    // count of zero or less leaves the container empty.
    llShareHolderContainer.removeAllViews();
    shareHolders.clear();
    for (int i = 0; i < count; i++) {
      QurbanShareHolderItemLayout item = new QurbanShareHolderItemLayout(getContext(), focusChangeListener);
      // Orders start at 0. For example, count 3 gives rows 0, 1 and 2.
      item.setOrder(i);
      shareHolders.add(item);
      llShareHolderContainer.addView(item);
    }
  }

  public QurbanShareHolderItemLayout getShareHolder(int index) {
    // Valid indexes are 0 to count-1 from the most recent createShareHolders call. Anything else
    // throws IndexOutOfBoundsException.
    return shareHolders.get(index);
  }

  public void setSheetDialog(BottomSheetDialog sheetDialog) {
    this.sheetDialog = sheetDialog;
  }
}

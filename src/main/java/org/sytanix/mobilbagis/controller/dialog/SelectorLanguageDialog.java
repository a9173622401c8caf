/*
 * Language picker dialog with two languages. Choosing one stores its short name through the
 * session helper, passes it to the host activity as the locale, and closes the dialog. Cancel and
 * a tap on the root layout only close it. setCancelable(false) blocks back and outside touches, so
 * the root listener is what closes the dialog on an outside tap.
 */
package org.sytanix.mobilbagis.controller.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;

import org.sytanix.mobilbagis.R;

import app.model.Language;

import app.base.BaseActivity2;
import app.base.ListRequestFragment;

public class SelectorLanguageDialog  extends ListRequestFragment implements View.OnClickListener {

    @BindView(R.id.btnTurkish)
    Button btnTurkish;
    @BindView(R.id.btnEnglish)
    Button btnEnglish;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.flRoot)
    FrameLayout flRoot;

    private void selectLanguage(Language language) {
        // Stores the language code and applies it as the app's locale.
        getSessionHelper().setLanguageId(language.getShortName());
        ((BaseActivity2) activity).setLanguage(language.getShortName());
        // Dismissed only after both the session value and the activity language have been set.
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_selector_language;
    }

    @Override
    public void setupContent() {
        setCancelable(false);
    }

    @Override
    public void setupListeners() {
        // The root layout is clickable so that a tap on it reaches onClick and closes the dialog.
        flRoot.setOnClickListener(this);
        btnTurkish.setOnClickListener(this);
        btnEnglish.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Cancel and the root layout share one branch; neither changes the stored language.
        if (btnCancel == view || view == flRoot) {
            dismiss();
        } else if (btnEnglish == view) {
            selectLanguage(Language.EN);
        } else if (btnTurkish == view) {
            selectLanguage(Language.TR);
        }
    }

}

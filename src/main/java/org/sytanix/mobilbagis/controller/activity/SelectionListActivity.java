/*
 * Lets the user pick one language or currency from a list passed in the intent. The first item's
 * type decides the title and which app setting marks the current choice. Tapping a row moves the
 * selection mark and remembers the tapped item. Save applies that item to the app setting and
 * returns RESULT_OK with isDataChanged and isRestartNeeded extras, while the back row returns
 * RESULT_CANCELED without applying anything.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.adapter.SelectionAdapter;

import java.util.ArrayList;
import java.util.List;

import org.sytanix.mobilbagis.App;
import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.model.entity.SelectionItem;
import org.sytanix.mobilbagis.view.layout.SelectionListItemLayout;

import app.model.Currency;
import app.model.Language;

import app.base.BaseActivity2;
import app.base.ResponseActivity;

public class SelectionListActivity extends ResponseActivity implements
        View.OnClickListener, SelectionListItemLayout.SelectionClickListener {

    public static final String EXTRA_ITEMS = BaseActivity2.nextExtraKey();

    public static final int REQUEST_CODE = BaseActivity2.nextId();

    @BindView(R.id.llSaveButton)
    LinearLayout llSaveButton;

    @BindView(R.id.llBackButton)
    LinearLayout llBackButton;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private SelectionAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Raw list whose elements are cast to SelectionItem one by one wherever they are read.
     */
    private List items;
    /**
     * Null until a row is tapped; saving while it is null changes no setting and returns both
     * flags false.
     */
    private SelectionItem selectedItem;

    /**
     * Reported to the caller on save, and set only when a setting actually changed.
     */
    private boolean dataChanged = false;
    private boolean restartNeeded = false;

    /**
     * Compares by reference with the app's current currency, so reselecting the current one leaves
     * dataChanged false.
     */
    private void setCurrent(Currency newCurr) {
        if (getApp().getSelectedType() != newCurr) {
            getApp().setSelectedType(newCurr);
            dataChanged = true;
        }
    }

    /**
     * A different language is stored in the app and passed to setLanguage by its short name, and
     * the caller is told a restart is needed; the same language changes nothing.
     */
    private void updateLanguage(Language newLang) {
        if (getApp().getSelectedLanguage() != newLang) {
            getApp().setShortName(newLang);
            setLanguage(newLang.getShortName());
            dataChanged = true;
            restartNeeded = true;
        }
    }

    public static void start(Activity activity, ArrayList items, int requestCode) {
        Intent intent = new Intent(activity, SelectionListActivity.class);
        intent.putExtra(EXTRA_ITEMS, items);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initViews() {
        llBackButton.setOnClickListener(this);
        llSaveButton.setOnClickListener(this);
    }

    @Override
    public void onItemClick(SelectionListItemLayout view, SelectionItem item) {
        for (Object obj : items) {
            SelectionItem i = (SelectionItem) obj;
            // Marks exactly the rows whose value is the same object as the tapped item's value,
            // which clears the previous mark.
            i.setSelected(item.getValue() == i.getValue());
        }
        adapter.notifyDataSetChanged();
        selectedItem = item;
    }

    @Override
    public void initPresenters() {
        super.initPresenters();
        items = (List) getIntent().getSerializableExtra(EXTRA_ITEMS);
        adapter = new SelectionAdapter(context, items, this);
        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_selection_list;
    }

    @Override
    public void onClick(View v) {
        if (llBackButton == v) {
            // Back goes through finishActivity, which records RESULT_CANCELED before closing.
            finishActivity();
        } else if (llSaveButton == v) {
            // The setting is applied before the result is sent, so the caller already sees the
            // change in place when it reads the flags.
            if (selectedItem instanceof Language) {
                updateLanguage((Language) selectedItem);
            } else if (selectedItem instanceof Currency) {
                setCurrent((Currency) selectedItem);
            }
            Intent intent = new Intent();
            intent.putExtra("isDataChanged", dataChanged);
            intent.putExtra("isRestartNeeded", restartNeeded);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void finishActivity() {
        setResult(RESULT_CANCELED);
        super.finishActivity();
    }

    @Override
    public void onLayoutReady() {
        super.onLayoutReady();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initBindings() {
        super.initBindings();

        // An empty or missing list keeps the layout's title and sets no marks; the whole list is
        // treated as the same type as its first item.
        if (items != null && !items.isEmpty()) {
            SelectionItem obj = (SelectionItem) items.get(0);
            if (obj instanceof Language) {
                tvTitle.setText(R.string.language_dialog_title);
                for (Object o : items) {
                    SelectionItem i = (SelectionItem) o;
                    // Marks rows by reference equality with the app's current language, so one row
                    // is marked when the list holds that value once.
                    Language lang = App.getInstance().getSelectedLanguage();
                    i.setSelected(i.getValue() == lang);
                }
            } else if (obj instanceof Currency) {
                tvTitle.setText(R.string.current_dialog_title);
                for (Object o : items) {
                    SelectionItem i = (SelectionItem) o;
                    Currency curr = App.getInstance().getSelectedType();
                    i.setSelected(i.getValue() == curr);
                }
            }
        }

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}

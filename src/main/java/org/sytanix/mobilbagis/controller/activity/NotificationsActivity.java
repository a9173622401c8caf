/*
 * Keeps one growing list, notifications, which the adapter shows directly; each page that arrives
 * is appended to it and the adapter is told to redraw. loadData() asks for offset 0, and the
 * scroll listener asks for the next offset, equal to the current list size, once the list cannot
 * scroll further down. The loading flag and totalCount hold back repeated or surplus requests.
 * loading is set when a page is asked for and cleared on its response, and totalCount takes the
 * server's total. A click on a notification that carries a value opens the main screen with its
 * type and value.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.NotificationAdapter;
import app.base.ResponseActivity;
import app.listener.ItemClickListener;
import app.model.ApiAction;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.model.entity.OneSignalNotification;
import org.sytanix.mobilbagis.model.request.GetOneSignalNotificationsRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.GetOneSignalNotificationsResponse;

/**
 * The notification inbox: the notifications sent to the app, read from OneSignal a page at a time.
 * The next page is asked for when the list is scrolled to its end. A notification that carries a
 * deep link (data "type" and "value") opens it on the main screen.
 */
public class NotificationsActivity extends ResponseActivity implements View.OnClickListener,
        ItemClickListener<OneSignalNotification> {

    /**
     * Number of items asked for in each request; the next offset moves by the number actually
     * received, not by this value.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.llBackButton)
    LinearLayout llBackButton;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    /**
     * The adapter is given this same list object, so it is only ever appended to and never
     * replaced.
     */
    private final List<OneSignalNotification> notifications = new ArrayList<>();
    private NotificationAdapter adapter;
    /**
     * Starts at 0, so the scroll listener sends no request before the first page has arrived.
     */
    private int totalCount;
    /**
     * True while a page request is out; the scroll listener checks it so the same offset is not
     * asked for twice.
     */
    private boolean loading;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, NotificationsActivity.class));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_notifications;
    }

    @Override
    public void initPresenters() {
        adapter = new NotificationAdapter(context, notifications, this);
    }

    @Override
    public void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        llBackButton.setOnClickListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // canScrollVertically(1) is false once the bottom is reached. For example, with 10
                // of 25 loaded and no request out this asks for offset 10, and at 25 of 25 it
                // stops.
                if (!view.canScrollVertically(1) && !loading && notifications.size() < totalCount) {
                    loadPage(notifications.size());
                }
            }
        });
    }

    @Override
    public void loadData() {
        loadPage(0);
    }

    private void loadPage(int offset) {
        loading = true;
        // The second argument is true only for the first page, offset 0.
        sendRequest(new GetOneSignalNotificationsRequest(PAGE_SIZE, offset), offset == 0);
    }

    @Override
    public void onResponse(ApiAction action, BaseResponse response, boolean success) {
        if (action == ApiAction.GET_ONE_SIGNAL_NOTIFICATIONS) {
            // Cleared as soon as any response for this action arrives, so later scrolls can ask
            // again.
            loading = false;
            GetOneSignalNotificationsResponse page = (GetOneSignalNotificationsResponse) response;
            notifications.addAll(page.getNotifications());
            // An empty page ends the paging even if the total says more.
            totalCount = page.getNotifications().isEmpty() ? notifications.size() : page.getTotalCount();
            adapter.notifyDataSetChanged();
            // The empty text shows only when no notification has arrived at all.
            tvEmpty.setVisibility(notifications.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onItemClick(OneSignalNotification notification) {
        // Without a value nothing happens; type may still be null and is passed on as it is.
        String value = notification.getData("value");
        if (value != null) {
            MainActivity.startMainWithExtras(activity, notification.getData("type"), value);
        }
    }

    @Override
    public void onClick(View v) {
        if (llBackButton == v) {
            finishActivity();
        }
    }
}

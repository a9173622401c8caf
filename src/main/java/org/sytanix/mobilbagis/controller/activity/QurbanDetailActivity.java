/*
 * Shows one qurban passed in the launch intent. The title comes from its type, and once the layout
 * is ready a detail request by its reference id fills the receipt with one row per summary item.
 * The share button renders the receipt view to a PDF file. When writing succeeds, a message names
 * the file and a main-thread handler shares it one second later through a file provider URI.
 * pdfDocument is shared between generatePdf and sharePdf, so sharing reads the path of the most
 * recently created document.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import util.DimenUtils;

import util.ValidationMessages;

import pdfoutput.PdfResult;

import pdf.PdfCallback;
import pdf.PdfGenerator;

import java.io.File;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.model.entity.Qurban;
import org.sytanix.mobilbagis.model.entity.SummaryItem;
import org.sytanix.mobilbagis.model.request.GetQurbanDetailRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.GetQurbanDetailResponse;
import org.sytanix.mobilbagis.view.layout.SummaryListItemLayout;

import app.model.ApiAction;

import app.base.BaseActivity2;
import app.base.ResponseActivity;

public class QurbanDetailActivity extends ResponseActivity implements View.OnClickListener {

    /**
     * Only start puts the qurban under this private key.
     */
    private static final String EXTRA_QURBAN = BaseActivity2.nextExtraKey();

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ibShare)
    ImageButton ibShare;

    @BindView(R.id.llBackButton)
    LinearLayout llBackButton;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.tvCategoryTitle)
    TextView tvCategoryTitle;

    @BindView(R.id.tvPrice)
    TextView tvPrice;

    @BindView(R.id.llReceipt)
    LinearLayout llReceipt;

    @BindView(R.id.llContainer)
    LinearLayout llContainer;

    private Qurban qurban;
    private PdfGenerator.Document pdfDocument;
    /**
     * Bound to the main looper, so sharePdf runs on the UI thread whichever thread posts; every
     * message triggers a share, whatever its what value.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            sharePdf();
        }
    };

    @Override
    public void initViews() {
        ibShare.setOnClickListener(this);
        llBackButton.setOnClickListener(this);
    }

    @Override
    public void onResponse(ApiAction action, BaseResponse response, boolean success) {
        // Failed or unrelated responses add no rows.
        if (ApiAction.QURBAN_DETAIL == action && success) {
            showSummary(response);
        }
    }

    private void showSummary(BaseResponse response) {
        GetQurbanDetailResponse detailResponse = (GetQurbanDetailResponse) response;
        // Rows are appended rather than replaced, so each successful response adds its items below
        // any existing ones.
        List<SummaryItem> summaryItems = detailResponse.getSummaryItems((ResponseActivity) activity);
        for (int i = 0; i < summaryItems.size(); i++) {
            SummaryItem si = summaryItems.get(i);
            SummaryListItemLayout itemLayout = new SummaryListItemLayout(context);
            llContainer.addView(itemLayout);
            itemLayout.bind(si);
        }
    }

    public static void start(Activity activity, Qurban qurban) {
        Intent intent = new Intent(activity, QurbanDetailActivity.class);
        intent.putExtra(EXTRA_QURBAN, qurban);
        activity.startActivity(intent);
    }

    @Override
    public void initPresenters() {
        // The qurban must be present, because initBindings and requestDetail both read from it.
        qurban = (Qurban) getIntent().getSerializableExtra(EXTRA_QURBAN);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_qurban_detail;
    }

    @Override
    public void onClick(View v) {
        if (ibShare == v) generatePdf();
        else if (llBackButton == v) onBackPressed();
    }

    @Override
    public void onLayoutReady() {
        super.onLayoutReady();
        requestDetail();
    }

    @Override
    public void initBindings() {
        super.initBindings();
        // The price row stays hidden on this screen.
        tvPrice.setVisibility(View.GONE);
        tvTitle.setText(qurban.getType());
    }

    private void generatePdf() {
        // The page takes the receipt's current on-screen height and the page width from
        // DimenUtils.
        final int receiptHeight = llReceipt.getHeight();

        String fileNamePart1 = "Donafund " + getString(R.string.donation_receipt_name) + " " + qurban.getOwner();
        // The name is the prefix, the receipt name string and the owner, with the timestamp
        // appended without a separator; the pattern uses 12-hour hh, so a time of 14:05 ends the
        // name in 02_05.
        final String fileName = fileNamePart1 + LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd_MM_yy_hh_mm"));
        pdfDocument = PdfGenerator.create();
        pdfDocument
                .with(context)
                .withDefaults()
                .fromView(llReceipt)
                .size(DimenUtils.getPageWidth(context), receiptHeight)
                .fileName(fileName)
                .footer("Donafund")
                .openAfterSave(false)
                .setCallback(new PdfCallback() {
                    @Override
                    public void onSuccess(PdfResult result) {
                        // The visibility toggle leaves the receipt shown; the message appends .pdf
                        // to the file name.
                        super.onSuccess(result);
                        llReceipt.setVisibility(View.GONE);
                        llReceipt.setVisibility(View.VISIBLE);
                        final String msg = getString(
                                R.string.qurban_detail_activity_pdf_generated_snack,
                                fileName + ".pdf");
                        ValidationMessages.show(context, msg);
                        // share the written file a moment later on the main thread
                        handler.sendEmptyMessageDelayed(0, 1000);
                    }
                });
    }

    private void sharePdf() {
        // The path comes from the last created document; nothing is shared if the file does not
        // exist.
        final File file = new File(pdfDocument.getFilePath());
        if (file.exists()) {
            // The authority string must match a FileProvider declared for the app, or
            // getUriForFile fails.
            final Uri uri = FileProvider.getUriForFile(activity, "org.sytanix.mobilbagis.provider", file);
            if (uri != null) {
                final Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("application/pdf");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                // The read grant lets the app chosen in the chooser open the content URI; the
                // chooser title comes from share_subject_text.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.share_subject_text)));
            }
        }
    }

    /**
     * The passed qurban's reference id keys the request; replies reach onResponse, which acts only
     * on QURBAN_DETAIL.
     */
    private void requestDetail() {
        GetQurbanDetailRequest request = new GetQurbanDetailRequest(qurban.getReferanceID());
        sendRequest(request);
    }
}

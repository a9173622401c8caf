/*
 * Downloads an orphan form as PDF bytes, shows it in a PDFView and lets the user share it. Once
 * the layout is ready the template request goes out, and its reply stores the bytes in pdfBytes,
 * which the viewer, sharing and saving all read. Sharing first checks that bytes are loaded and
 * that the storage permission is granted. When a prompt is needed, pendingAction records the
 * request and pendingCallback resumes it after the grant.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.model.request.BaseRequest;
import org.sytanix.mobilbagis.model.request.GetOrphanFormTemplateRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;

import app.base.BaseActivity2;
import app.base.ResponseActivity;

import app.model.ApiAction;

import app.screen.PermissionRequester;

import util.DebugLog;

import util.ValidationMessages;

public class OrphanPdfFormActivity extends ResponseActivity implements View.OnClickListener {
    private static final String EXTRA_TEMPLATE_ID = BaseActivity2.nextExtraKey();
    private static final String EXTRA_TITLE = BaseActivity2.nextExtraKey();
    private static final String EXTRA_FORM_NUMBER = BaseActivity2.nextExtraKey();

    @BindView(R.id.pdfView)
    PDFView pdfView;

    @BindView(R.id.llBackButton)
    LinearLayout llBackButton;

    @BindView(R.id.llExport)
    LinearLayout llShare;

    private int templateId;
    private String title;
    private int formNumber;
    /**
     * Holds the last PDF received. It starts empty, so hasPdfData reports an error until a reply
     * arrives.
     */
    private byte[] pdfBytes;

    private PermissionRequester permissionRequester;
    /**
     * Remembers which action to resume once the permission callback fires; it is null until the
     * first click.
     */
    private PendingAction pendingAction;

    public static void start(Activity activity, int templateId, int formNumber, String title) {
        Intent intent = new Intent(activity, OrphanPdfFormActivity.class);
        intent.putExtra(EXTRA_TEMPLATE_ID, templateId);
        intent.putExtra(EXTRA_FORM_NUMBER, formNumber);
        intent.putExtra(EXTRA_TITLE, title);
        activity.startActivity(intent);
    }

    @Override
    public void initViews() {
        llBackButton.setOnClickListener(this);
        llShare.setOnClickListener(this);
    }

    @Override
    public void onResponse(ApiAction action, BaseResponse baseResponse, boolean success) {
        if (action == ApiAction.GET_ORPHAN_FULL_FORM) {
            showPdf(baseResponse);
        }
    }

    @Override
    public void readExtras() {
        // Missing int extras default to 0, and those zeros are then sent unchanged in the template
        // request.
        this.templateId = getIntent().getIntExtra(EXTRA_TEMPLATE_ID, 0);
        this.formNumber = getIntent().getIntExtra(EXTRA_FORM_NUMBER, 0);
        this.title = getIntent().getStringExtra(EXTRA_TITLE);
        this.pdfBytes = new byte[0];
        // pendingCallback is a field initialised at construction, before readExtras runs, so the
        // requester gets a non-null callback.
        this.permissionRequester = new PermissionRequester(((ResponseActivity) activity), pendingCallback,
                R.string.validation_fragment_edit_bold_button,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_orphan_pdf_full;
    }

    @Override
    protected void onActivityResult(int reqCode, int resCode, Intent intent) {
        super.onActivityResult(reqCode, resCode, intent);

        switch (reqCode) {
            // Request code 1 is the one launchSaveDialog uses. The chosen document URI receives
            // the PDF bytes only when the picker returned RESULT_OK.
            case 1:
                if (resCode == RESULT_OK) {
                    Uri uri = intent.getData();
                    writePdf(uri);
                }
        }
    }

    @Override
    public void onClick(View view) {
        if (llBackButton == view) {
            finish();
        }
        else if (llShare == view) {
            this.pendingAction = PendingAction.SHARE;
            // hasPdfData runs first, so no permission prompt appears while nothing is loaded. If a
            // prompt is shown, this returns false and the share continues in
            // pendingCallback.onGranted.
            if (hasPdfData() && requestPermissionIfNeeded()) {
                shareForm();
            }
        }
    }

    @Override
    public void onLayoutReady() {
        super.onLayoutReady();
        requestFormTemplate();
    }

    private void requestFormTemplate() {
        // The form number and template id select the document, and the request also carries the
        // session's account id and token and the app's short language name.
        BaseRequest request = new GetOrphanFormTemplateRequest(formNumber, templateId);
        request.setAccountId(getSessionHelper().getAccountId());
        request.setToken(getSessionHelper().getToken());
        request.setLanguage(getApp().getShortName());
        sendRequest(request);
    }

    private void showPdf(BaseResponse baseResponse) {
        pdfBytes = baseResponse.getByteData();
        pdfView.fromBytes(pdfBytes).load();
    }

    private void launchSaveDialog() {
        String fileName = getString(R.string.orphan_pdf_file_name);

        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        // CATEGORY_OPENABLE limits the picker to documents that can be opened as streams, and the
        // suggested file name is the resource string plus .pdf.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_TITLE, fileName + ".pdf");
        startActivityForResult(intent, 1);
    }

    private boolean requestPermissionIfNeeded() {
        // Returns true only when every permission is already granted. Otherwise it starts the
        // request and returns false, leaving the work to the callback.
        if (permissionRequester.allGranted()) {
            return permissionRequester.allGranted();
        }

        permissionRequester.checkAndRequest();
        return false;
    }

    private boolean hasPdfData() {
        if (pdfBytes.length > 0) {
            return true;
        }
        ValidationMessages.show(activity, R.string.orphan_pdf_load_error);
        return false;
    }

    private PermissionRequester.PermissionCallback pendingCallback = new PermissionRequester.PermissionCallback() {
        @Override
        public void onGranted() {
            if (pendingAction == PendingAction.SAVE) {
                savePdf(OrphanPdfFormActivity.this);
            }
            else if (pendingAction == PendingAction.SHARE) {
                shareForm();
            }
        }

        @Override
        public void onDenied() {

        }
    };

    private void writePdf(Uri uri) {
        try {
            // The stream comes from the content resolver because the URI is a user-picked
            // document, not a file path. The confirmation shows only if the stream opened and the
            // write finished.
            OutputStream ostream = context.getContentResolver().openOutputStream(uri);
            if (ostream != null) {
                ostream.write(pdfBytes);
                ostream.close();
                ValidationMessages.show(activity, getString(R.string.orphan_pdf_file_is_saved_as));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void shareForm() {
        // Replaces the current VM policy with an empty one before exposing the file
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        File cacheDir = context.getExternalCacheDir();
        Uri shareUri = null;

        try {
            // createTempFile puts a generated part between the resource prefix and .pdf, so each
            // share creates a new file in the external cache.
            final File tmpFile = File.createTempFile(getString(R.string.orphan_pdf_file_name), ".pdf", cacheDir);
            // The authority must match the FileProvider declared for this app, and the cache
            // directory must be covered by its paths, or getUriForFile throws.
            final String authorities = "org.sytanix.mobilbagis.provider";
            shareUri = FileProvider.getUriForFile(activity, authorities, tmpFile);

            FileOutputStream stream = new FileOutputStream(tmpFile);
            stream.write(pdfBytes);
            stream.close();
        } catch (IOException e) {
            DebugLog.log(e);
        }

        // shareUri stays null when createTempFile fails, and then no chooser is shown.
        if (shareUri != null) {
            Intent shareIntent = ShareCompat.IntentBuilder.from(activity).setStream(shareUri).getIntent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("application/pdf");

            // Putting the URI in ClipData along with the grant flags lets the chosen app open the
            // content URI.
            ClipData clipData = ClipData.newUri(context.getContentResolver(), "form", shareUri);
            shareIntent.setClipData(clipData);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.share_subject_text)));
        }
    }

    private static void savePdf(OrphanPdfFormActivity activity) {
        activity.launchSaveDialog();
    }

    /**
     * Records which action a pending permission grant should resume.
     */
    public enum PendingAction {
        NONE, SAVE, SHARE
    }
}

/*
 * Stand-in for PdfGenerator of an XML-to-PDF library, which no registry here serves under these
 * names: renders a view to a one-page PDF with android.graphics.pdf.PdfDocument, writes it to the
 * app's cache dir as "<fileName>.pdf" and hands the file's path to the callback. Only the members
 * the app calls are here.
 */
package pdf;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import pdfoutput.PdfResult;

public final class PdfGenerator {

    private static final String TAG = "PdfGenerator";

    private PdfGenerator() {
    }

    public static Document create() {
        return new Document();
    }

    /**
     * Collects the settings; setCallback writes the PDF and reports it.
     */
    public static final class Document {

        /** Height of the strip below the view that holds the footer text, in pixels. */
        private static final int FOOTER_HEIGHT = 48;

        private Context context;
        private View view;
        private int width;
        private int height;
        private String fileName;
        private String footer;
        private boolean openAfterSave;
        private String filePath;

        public Document with(Context context) {
            this.context = context;
            return this;
        }

        /** The stand-in has no other settings, so the defaults are what it always uses. */
        public Document withDefaults() {
            return this;
        }

        public Document fromView(View view) {
            this.view = view;
            return this;
        }

        /** The page size in pixels; the view is laid out again at this size before drawing. */
        public Document size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** The file's name without the ".pdf" extension. */
        public Document fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        /** Text written in a strip below the view. */
        public Document footer(String footer) {
            this.footer = footer;
            return this;
        }

        /** Kept only: the stand-in never opens the file itself. */
        public Document openAfterSave(boolean openAfterSave) {
            this.openAfterSave = openAfterSave;
            return this;
        }

        /**
         * Writes the PDF now, on the calling thread, and then calls the callback. On a write
         * failure the error is logged and the callback is not called.
         */
        public Document setCallback(PdfCallback callback) {
            int footerHeight = footer == null ? 0 : FOOTER_HEIGHT;
            PdfDocument document = new PdfDocument();
            PdfDocument.Page page = document.startPage(
                    new PdfDocument.PageInfo.Builder(width, height + footerHeight, 1).create());
            Canvas canvas = page.getCanvas();
            canvas.drawColor(Color.WHITE);
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, width, height);
            view.draw(canvas);
            if (footer != null) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(Color.GRAY);
                paint.setTextSize(footerHeight / 2f);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(footer, width / 2f, height + footerHeight * 2 / 3f, paint);
            }
            document.finishPage(page);

            File file = new File(context.getCacheDir(), fileName + ".pdf");
            try (OutputStream out = new FileOutputStream(file)) {
                document.writeTo(out);
            } catch (IOException e) {
                Log.e(TAG, "Could not write " + file, e);
                return this;
            } finally {
                document.close();
            }
            filePath = file.getAbsolutePath();
            if (callback != null) {
                callback.onSuccess(new PdfResult(filePath));
            }
            return this;
        }

        /** The written file's path, or null before the PDF is written. */
        public String getFilePath() {
            return filePath;
        }
    }
}

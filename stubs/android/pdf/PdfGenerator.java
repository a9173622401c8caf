/*
 * Stand-in for PdfGenerator of an XML-to-PDF library, which no registry here serves under these
 * names: lays a view out at the page size, writes a one-page PDF of its texts (each where it is
 * laid out, plus the footer) to the app's cache dir as "<fileName>.pdf" and hands the file's path
 * to the callback. Only the members the app calls are here.
 */
package pdf;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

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
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, width, height);
            int pageHeight = height + footerHeight;
            StringBuilder content = new StringBuilder();
            drawTexts(view, 0, 0, pageHeight, content);
            if (footer != null) {
                // Centred, taking a Helvetica letter as half the text size wide.
                text(content, footerHeight / 2f, (width - footer.length() * footerHeight / 4f) / 2f, footerHeight / 3f, footer);
            }

            File file = new File(context.getCacheDir(), fileName + ".pdf");
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(pdf(width, pageHeight, content.toString()));
            } catch (IOException e) {
                Log.e(TAG, "Could not write " + file, e);
                return this;
            }
            filePath = file.getAbsolutePath();
            if (callback != null) {
                callback.onSuccess(new PdfResult(filePath));
            }
            return this;
        }

        /**
         * The texts of the view and its visible children, each where it is laid out. The stand-in
         * cannot draw pixels (android.graphics.pdf needs the device's native library), so the page
         * holds the view's texts only.
         */
        private static void drawTexts(View view, int left, int top, int pageHeight, StringBuilder content) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                TextView textView = (TextView) view;
                text(content, textView.getTextSize(), left, pageHeight - top - textView.getBaseline(),
                        textView.getText().toString());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    View child = group.getChildAt(i);
                    drawTexts(child, left + child.getLeft() - group.getScrollX(),
                            top + child.getTop() - group.getScrollY(), pageHeight, content);
                }
            }
        }

        /** One line of text at (x, y) from the page's bottom left, in Helvetica of the size. */
        private static void text(StringBuilder content, float size, float x, float y, String text) {
            StringBuilder escaped = new StringBuilder();
            for (char c : text.toCharArray()) {
                if (c == '(' || c == ')' || c == '\\') {
                    escaped.append('\\');
                }
                escaped.append(c < 256 && c >= 32 ? c : '?');
            }
            content.append(String.format(Locale.ROOT, "BT /F1 %.1f Tf %.1f %.1f Td (%s) Tj ET\n", size, x, y, escaped));
        }

        /** A one-page PDF 1.4 file whose page shows the content stream. */
        private static byte[] pdf(int width, int height, String content) throws IOException {
            byte[] stream = content.getBytes(StandardCharsets.ISO_8859_1);
            String[] objects = {
                    "<< /Type /Catalog /Pages 2 0 R >>",
                    "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                    "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + width + " " + height + "]"
                            + " /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                    null,
                    "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>"};
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write("%PDF-1.4\n".getBytes(StandardCharsets.ISO_8859_1));
            long[] offsets = new long[objects.length];
            for (int i = 0; i < objects.length; i++) {
                offsets[i] = out.size();
                out.write(((i + 1) + " 0 obj\n").getBytes(StandardCharsets.ISO_8859_1));
                if (objects[i] == null) {
                    out.write(("<< /Length " + stream.length + " >>\nstream\n").getBytes(StandardCharsets.ISO_8859_1));
                    out.write(stream);
                    out.write("\nendstream".getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    out.write(objects[i].getBytes(StandardCharsets.ISO_8859_1));
                }
                out.write("\nendobj\n".getBytes(StandardCharsets.ISO_8859_1));
            }
            long xref = out.size();
            StringBuilder tail = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
            for (long offset : offsets) {
                tail.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
            }
            tail.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                    .append(xref).append("\n%%EOF\n");
            out.write(tail.toString().getBytes(StandardCharsets.ISO_8859_1));
            return out.toByteArray();
        }

        /** The written file's path, or null before the PDF is written. */
        public String getFilePath() {
            return filePath;
        }
    }
}

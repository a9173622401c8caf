/*
 * Stand-in for PdfCallback of an XML-to-PDF library (pdf.PdfGenerator), which no registry here
 * serves under these names: told when the PDF has been written. Subclasses override what they need
 * and may call super.
 */
package pdf;

import pdfoutput.PdfResult;

public class PdfCallback {

    public void onSuccess(PdfResult result) {
    }
}

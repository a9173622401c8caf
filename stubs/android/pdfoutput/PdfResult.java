/*
 * Stand-in for PdfResult of an XML-to-PDF library (the view-to-PDF generator the app calls
 * pdf.PdfGenerator), which no registry here serves under these names: what a finished PDF is,
 * namely the path of the file written.
 */
package pdfoutput;

public class PdfResult {

    private final String filePath;

    public PdfResult(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}

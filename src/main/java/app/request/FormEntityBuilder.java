/*
 * Turns a BaseRequest into a multipart HTTP body. The constructor reads every field declared on
 * the request's class by reflection, opening File values as input streams and keeping other
 * non-null values as text. buildEntity then feeds the text parts, followed by the file parts, to a
 * MultipartBuilder. The built entity is cached, so later calls return the same object and do not
 * read the maps again.
 */
package app.request;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.HttpEntity;
import org.sytanix.mobilbagis.model.request.BaseRequest;

public class FormEntityBuilder {

    protected ConcurrentHashMap<String, String> textParts;
    protected ConcurrentHashMap<String, FilePart> fileParts;
    private HttpEntity entity;

    public FormEntityBuilder(BaseRequest request) {
        textParts = new ConcurrentHashMap<>();
        fileParts = new ConcurrentHashMap<>();
        collectFields(request);
    }

    /**
     * Transient fields are not skipped here; only serialVersionUID and null values are. A file
     * that cannot be opened is dropped and the loop goes on, whereas a reflection failure ends
     * collection.
     */
    private void collectFields(BaseRequest request) {

        try {
            Class<?> requestClass = request.getClass();
            Field[] fields = requestClass.getDeclaredFields();

            for (Field field : fields) {
                field.setAccessible(true);

                String key = field.getName();
                Object obj = field.get(request);

                if (key.equals("serialVersionUID")) {
                    continue;
                }

                if (obj instanceof File) {
                    File file = (File) obj;

                    try {
                        InputStream stream = new FileInputStream(file);
                        FilePart filePart = new FilePart(stream, file.getName(), null);
                        fileParts.put(key, filePart);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (obj != null) {
                    textParts.put(key, obj.toString());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public HttpEntity buildEntity() {
        if (entity != null) {
            return entity;
        } else {
            MultipartBuilder multipartBuilder = new MultipartBuilder();

            int textIndex = 0;
            // Index of the last text entry; it is -1 when there are none, and then the loop body
            // never runs.
            int textSize = textParts.entrySet().size() - 1;

            for (Map.Entry<String, String> part : textParts.entrySet()) {
                // At most one part is marked last: the final text part when there are no files,
                // otherwise the final file. With two text fields and one file, the flags are
                // false, false, then true.
                boolean last = textIndex == textSize;

                if (!fileParts.isEmpty()) {
                    last = false;
                }

                multipartBuilder.addPart(part.getKey(), part.getValue(), last);

                textIndex++;
            }

            if (!fileParts.isEmpty()) {

                int fileIndex = 0;
                int fileSize = fileParts.entrySet().size() - 1;

                for (Map.Entry<String, FilePart> part : fileParts.entrySet()) {

                    FilePart filePart = part.getValue();

                    if (filePart.stream != null) {
                        boolean last = fileIndex == fileSize;

                        if (filePart.contentType != null) {
                            multipartBuilder.addTypedFilePart(part.getKey(), filePart.getFileName(), filePart.stream, filePart.contentType, last);
                        } else {
                            multipartBuilder.addFilePart(part.getKey(), filePart.getFileName(), filePart.stream, last);
                        }
                    }

                    fileIndex++;
                }
            }

            this.entity = multipartBuilder;

            return multipartBuilder;
        }
    }

    /**
     * Pairs an opened stream with the name and optional content type that buildEntity passes to
     * the builder; a non-null content type selects addTypedFilePart.
     */
    private static class FilePart {
        public InputStream stream;
        public String fileName;
        public String contentType;

        public FilePart(InputStream stream, String fileName, String contentType) {
            this.stream = stream;
            this.fileName = fileName;
            this.contentType = contentType;
        }

        public String getFileName() {
            if (fileName != null) {
                return fileName;
            } else {
                return "nofilename";
            }
        }
    }

}

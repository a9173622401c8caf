package backend;

import java.util.Base64;

/** The one image the stand-in serves for every image path: a 1x1 green PNG. */
final class Images {
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private Images() {
    }
}

/*
 * Computes a Base64 text form of a SHA-1 digest of a string. It also holds a lazily created single
 * instance, built from a context and configuration values read from ProjectSettings.
 */
package org.sytanix.mobilbagis.helper;

import android.content.Context;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.sytanix.mobilbagis.constant.ProjectSettings;

public class DigestHelper {
    private Context context;
    private byte[] keyBytes;
    private String primarySetting;
    private String secondarySetting;
    private String tertiarySetting;
    private String quaternarySetting;
    private static DigestHelper instance;

    private DigestHelper(Context context) {
        this.primarySetting = ProjectSettings.secret2;
        this.secondarySetting = ProjectSettings.secret3;
        this.tertiarySetting = ProjectSettings.secret5;
        this.quaternarySetting = ProjectSettings.secret4;
        this.context = context;
        keyBytes = ProjectSettings.secret6.getBytes();
    }

    /**
     * The text is encoded as ISO-8859-9 before hashing, so characters that charset lacks become
     * replacement bytes. The 20-byte digest encodes to 28 Base64 characters.
     */
    public static String sha1Base64(String text) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        byte[] textBytes = text.getBytes("ISO-8859-9");
        md.update(textBytes, 0, textBytes.length);
        byte[] sha1hash = md.digest();
        return base64Encode(sha1hash);
    }

    private static String base64Encode(byte[] digest) {
        // Flag 0 is Base64.DEFAULT, which appends a trailing newline to the encoded text.
        return new String(Base64.encode(digest, 0));
    }

    /**
     * Only the context from the first call is kept.
     */
    public static DigestHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DigestHelper(context);
        }

        return instance;
    }
}

/*
 * Static bridge to four native Go functions that encrypt or decrypt files with a serialized
 * symmetric key, working either from in-memory bytes or from a file location. Decryption results
 * come back as ClearFile or ClearPath proxies, and each call may throw Exception.
 */
package tellazo;

import common_models.ClearFile;
import common_models.ClearPath;
import common_models.Common_models;

import go.Seq;

public abstract class Tellazo {
    static {
        Seq.touch();
        // Loads the shared model bindings before this package's own setup.
        Common_models.touch();
        _init();
    }

    private Tellazo() {
    }

    public static void touch() {
    }

    private static native void _init();

    public static native ClearFile decryptFileFromSerializedSymKey(byte[] encryptedFileBytes, byte[] serializedSymKey) throws Exception;

    public static native ClearPath decryptFileFromUriAndSerializedSymKey(String encryptedFileUri, byte[] serializedSymKey) throws Exception;

    public static native byte[] encryptFileFromSerializedSymKey(byte[] clearFileBytes, String filename, String messageId, byte[] serializedSymKey) throws Exception;

    public static native String encryptFileFromUriAndSerializedSymKey(String clearFilePath, String filename, String messageId, byte[] serializedSymKey) throws Exception;

}

import common_models.ClearPath;

import java.io.File;
import java.security.SecureRandom;

import tellazo.Tellazo;

/**
 * Encrypts a file on disk with a fresh random key, decrypts the result, and prints both paths.
 */
public class EncryptFile {

    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: EncryptFile FILE MESSAGE_ID");
            System.exit(2);
        }
        byte[] key = new byte[32];
        new SecureRandom().nextBytes(key);

        String encrypted = Tellazo.encryptFileFromUriAndSerializedSymKey(args[0], new File(args[0]).getName(), args[1], key);
        System.out.println("encrypted: " + encrypted);
        ClearPath clear = Tellazo.decryptFileFromUriAndSerializedSymKey(encrypted, key);
        System.out.println("decrypted: " + clear);
    }
}

/*
 * Exercises Tellazo's symmetric file encryption with fresh 32-byte random keys: a round trip in
 * memory, failure cases, and a round trip on disk. Each test seals CONTENT as plan.txt under
 * message id m-7, then expects decryption to return the same name, id and bytes, or to throw.
 */
package tellazo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import common_models.ClearFile;
import common_models.ClearPath;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Encryption and decryption through tellazo.Tellazo and libgojni.
 */
public class TellazoTest {

    /**
     * 27 ASCII bytes, which gives the six-byte window scan below 22 positions to check.
     */
    private static final byte[] CONTENT = "meet at the harbour at nine".getBytes(StandardCharsets.UTF_8);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static byte[] newKey() {
        byte[] key = new byte[32];
        new SecureRandom().nextBytes(key);
        return key;
    }

    @Test
    public void roundTripInMemory() throws Exception {
        byte[] key = newKey();
        byte[] encrypted = Tellazo.encryptFileFromSerializedSymKey(CONTENT, "plan.txt", "m-7", key);
        // ISO-8859-1 maps each byte to exactly one char, so string search here matches raw byte
        // sequences.
        String sealed = new String(encrypted, StandardCharsets.ISO_8859_1);
        String clearText = new String(CONTENT, StandardCharsets.ISO_8859_1);
        // i runs from 0 to 21 for the 27-byte content, and no six-byte plaintext window may appear
        // verbatim in the ciphertext.
        for (int i = 0; i + 6 <= clearText.length(); i++) {
            assertFalse(sealed.contains(clearText.substring(i, i + 6)));
        }

        ClearFile clear = Tellazo.decryptFileFromSerializedSymKey(encrypted, key);
        assertEquals("plan.txt", clear.getFilename());
        assertEquals("m-7", clear.getMessageId());
        assertArrayEquals(CONTENT, clear.getFileContent());
    }

    @Test
    public void wrongKeyChangedByteAndBadKeyAreErrors() throws Exception {
        byte[] key = newKey();
        byte[] encrypted = Tellazo.encryptFileFromSerializedSymKey(CONTENT, "plan.txt", "m-7", key);
        // A different random key must make decryption throw.
        assertThrows(Exception.class, () -> Tellazo.decryptFileFromSerializedSymKey(encrypted, newKey()));

        // One byte of the message id in the clear header, then one in the sealed part.
        int messageIdAt = new String(encrypted, StandardCharsets.ISO_8859_1).indexOf("m-7");
        // Flipping the low bit at either position must make decryption throw.
        for (int i : new int[] {messageIdAt, encrypted.length - 1}) {
            byte[] changed = encrypted.clone();
            changed[i] ^= 1;
            assertThrows(Exception.class, () -> Tellazo.decryptFileFromSerializedSymKey(changed, key));
        }
        // A 5-byte key must be rejected at encryption time.
        assertThrows(Exception.class, () -> Tellazo.encryptFileFromSerializedSymKey(CONTENT, "plan.txt", "m-7", new byte[5]));
    }

    @Test
    public void roundTripOnDisk() throws Exception {
        byte[] key = newKey();
        Path clearFile = folder.newFile("plan.txt").toPath();
        Files.write(clearFile, CONTENT);

        String encrypted = Tellazo.encryptFileFromUriAndSerializedSymKey(clearFile.toString(), "plan.txt", "m-7", key);
        // The encrypted file is expected in the same temporary folder as its source.
        assertEquals(clearFile.getParent(), Path.of(encrypted).getParent());
        assertTrue(Files.exists(Path.of(encrypted)));

        ClearPath clear = Tellazo.decryptFileFromUriAndSerializedSymKey(encrypted, key);
        assertEquals("plan.txt", clear.getFilename());
        assertEquals("m-7", clear.getMessageId());
        // Content is read back from the path ClearPath reports, not from the original file.
        assertArrayEquals(CONTENT, Files.readAllBytes(Path.of(clear.getPath())));
    }
}

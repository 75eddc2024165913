/*
 * Checks that AuthFactor and ClearFile compare equal and hash alike when every field set through
 * their setters matches, and that an AuthFactor differs once one field changes or is null.
 */
package common_models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/**
 * The Go structs through their proxies and libgojni.
 */
public class CommonModelsTest {

    /**
     * Builds an AuthFactor through setters only, so each case varies just the type and value
     * passed in.
     */
    private static AuthFactor authFactor(String type, String value) {
        AuthFactor f = new AuthFactor();
        f.setType(type);
        f.setValue(value);
        return f;
    }

    @Test
    public void authFactorsCompareByTheirFields() {
        AuthFactor a = authFactor("otp", "123456");
        AuthFactor b = authFactor("otp", "123456");
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());

        assertNotEquals(a, authFactor("otp", "654321"));
        assertNotEquals(a, authFactor("pin", "123456"));
        // Null fields are checked on the argument side here and on the receiver side next, so
        // equals must handle both.
        assertNotEquals(a, authFactor(null, "123456"));
        assertNotEquals(authFactor("otp", null), a);
    }

    @Test
    public void clearFilesWithTheSameContentAreEqual() {
        ClearFile a = new ClearFile();
        ClearFile b = new ClearFile();
        for (ClearFile f : new ClearFile[] {a, b}) {
            f.setFilename("note.txt");
            f.setMessageId("m1");
            f.setFileContent(new byte[] {1, 2, 3});
        }
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
    }
}

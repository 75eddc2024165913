/*
 * Java proxy for a Go-side record of a filename, a message id and raw file bytes. Only the
 * reference number lives in Java, and each accessor is a native call into Go. Equality compares
 * the bytes by content, and hashing does the same, so equal proxies hash alike.
 */
package common_models;

import go.Seq;

import java.util.Arrays;

public final class ClearFile implements Seq.Proxy {
    static {
        Common_models.touch();
    }

    private final int refnum;

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    ClearFile(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public ClearFile() {
        // Asks Go to allocate a fresh empty record and takes its number, which is then tracked
        // like any handed-in reference.
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();


    public final native String getFilename();
    public final native void setFilename(String v);

    public final native String getMessageId();
    public final native void setMessageId(String v);

    public final native byte[] getFileContent();
    public final native void setFileContent(byte[] v);

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof ClearFile)) {
            return false;
        }
        ClearFile that = (ClearFile)o;

        String thisFilename = this.getFilename();
        String thatFilename = that.getFilename();
        if (thisFilename == null) {
            if (thatFilename != null) {
                return false;
            }
        } else if (!thisFilename.equals(thatFilename)) {
            return false;
        }

        String thisMessageId = this.getMessageId();
        String thatMessageId = that.getMessageId();
        if (thisMessageId == null) {
            if (thatMessageId != null) {
                return false;
            }
        } else if (!thisMessageId.equals(thatMessageId)) {
            return false;
        }

        // Each getter call crosses into Go, so both byte arrays are fetched once and then compared
        // element by element with Arrays.equals.
        byte[] thisFileContent = this.getFileContent();
        byte[] thatFileContent = that.getFileContent();
        if (thisFileContent == null) {
            if (thatFileContent != null) {
                return false;
            }
        } else if (!Arrays.equals(thisFileContent, thatFileContent)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // deepHashCode hashes the byte array by its contents, matching the content comparison in
        // equals; Arrays.hashCode would use the array's identity hash instead.
        return Arrays.deepHashCode(new Object[] {getFilename(), getMessageId(), getFileContent()});
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ClearFile").append("{");
        b.append("Filename:").append(getFilename()).append(",");
        b.append("MessageId:").append(getMessageId()).append(",");
        // A byte array appends in its default Object form, type and identity hash, not its bytes.
        b.append("FileContent:").append(getFileContent()).append(",");
        return b.append("}").toString();
    }

}

/*
 * Java proxy for a Go-side header with a version string and a message id, held by reference
 * number; accessors are native calls into Go. Equality and hashing cover both strings and treat a
 * null field as equal only to null.
 */
package common_models;

import go.Seq;

import java.util.Arrays;

public final class EncryptedFileHeader implements Seq.Proxy {
    static {
        // Triggers the package's native initialization before this class is used.
        Common_models.touch();
    }

    private final int refnum;

    @Override
    public final int incRefnum() {
        // Each call adds a Go-side reference before returning the number, keeping the Go object
        // alive for the receiver.
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    EncryptedFileHeader(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public EncryptedFileHeader() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();


    public final native String getVersion();
    public final native void setVersion(String v);

    public final native String getMessageId();
    public final native void setMessageId(String v);

    @Override
    public boolean equals(Object o) {
        // An object of another type, or null, is never equal.
        if (o == null || !(o instanceof EncryptedFileHeader)) {
            return false;
        }
        EncryptedFileHeader that = (EncryptedFileHeader)o;

        String thisVersion = this.getVersion();
        String thatVersion = that.getVersion();
        if (thisVersion == null) {
            if (thatVersion != null) {
                return false;
            }
        } else if (!thisVersion.equals(thatVersion)) {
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

        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {getVersion(), getMessageId()});
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("EncryptedFileHeader").append("{");
        // Each field is followed by a comma, including the last, so the output reads like
        // EncryptedFileHeader{Version:x,MessageId:y,}.
        b.append("Version:").append(getVersion()).append(",");
        b.append("MessageId:").append(getMessageId()).append(",");
        return b.append("}").toString();
    }

}

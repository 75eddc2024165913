/*
 * Java proxy for a Go-side record of a filename, a message id and a path string, reached through a
 * reference number; every accessor is a native call. Unlike ClearFile, all three fields are
 * strings, so equality and hashing use plain String comparison.
 */
package common_models;

import go.Seq;

import java.util.Arrays;

public final class ClearPath implements Seq.Proxy {
    static {
        // Initializing the package class first makes sure native setup has run before __New or any
        // accessor is called.
        Common_models.touch();
    }

    private final int refnum;

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * Wraps a reference handed out by Go. Tracking registers this proxy so the Go object lives at
     * least as long as this Java object.
     */
    ClearPath(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public ClearPath() {
        // The no-argument constructor has Go create a new record and then tracks it exactly as the
        // wrapping constructor does.
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();


    public final native String getFilename();
    public final native void setFilename(String v);

    public final native String getMessageId();
    public final native void setMessageId(String v);

    public final native String getPath();
    public final native void setPath(String v);

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof ClearPath)) {
            return false;
        }
        ClearPath that = (ClearPath)o;

        // Fields are checked in declaration order and the method returns on the first mismatch, so
        // later getters may never be called.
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

        String thisPath = this.getPath();
        String thatPath = that.getPath();
        if (thisPath == null) {
            if (thatPath != null) {
                return false;
            }
        } else if (!thisPath.equals(thatPath)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode combines the three strings, with a null string hashing as zero,
        // consistent with the null-safe checks in equals.
        return Arrays.hashCode(new Object[] {getFilename(), getMessageId(), getPath()});
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ClearPath").append("{");
        b.append("Filename:").append(getFilename()).append(",");
        b.append("MessageId:").append(getMessageId()).append(",");
        b.append("Path:").append(getPath()).append(",");
        return b.append("}").toString();
    }

}

/*
 * Java proxy for a Go-side object holding two strings, a type and a value. The Java object stores
 * only a reference number, and every getter and setter crosses into Go through native calls.
 * Equality, hashing and the string form all read both fields through those getters.
 */
package common_models;

import go.Seq;

import java.util.Arrays;

public final class AuthFactor implements Seq.Proxy {
    static {
        // Forces the package's native setup to run before any proxy is built.
        Common_models.touch();
    }

    private final int refnum;

    @Override
    public final int incRefnum() {
        // Registers one more Go-side reference before the number is handed out, so the Go object
        // stays alive for whoever receives it.
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    AuthFactor(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public AuthFactor() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();


    public final native String getType();
    public final native void setType(String v);

    public final native String getValue();
    public final native void setValue(String v);

    @Override
    public boolean equals(Object o) {
        // Fields compare null-safely: a null field matches only another null.
        if (o == null || !(o instanceof AuthFactor)) {
            return false;
        }
        AuthFactor that = (AuthFactor)o;

        String thisType = this.getType();
        String thatType = that.getType();
        if (thisType == null) {
            if (thatType != null) {
                return false;
            }
        } else if (!thisType.equals(thatType)) {
            return false;
        }

        String thisValue = this.getValue();
        String thatValue = that.getValue();
        if (thisValue == null) {
            if (thatValue != null) {
                return false;
            }
        } else if (!thisValue.equals(thatValue)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {getType(), getValue()});
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("AuthFactor").append("{");
        b.append("Type:").append(getType()).append(",");
        b.append("Value:").append(getValue()).append(",");
        return b.append("}").toString();
    }

}

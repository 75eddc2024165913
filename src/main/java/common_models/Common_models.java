/*
 * First use runs Seq and native setup once; the empty touch() merely triggers that.
 */
package common_models;

import go.Seq;

public abstract class Common_models {
    static {
        Seq.touch();
        _init();
    }

    private Common_models() {
    }

    public static void touch() {
    }

    private static native void _init();
}

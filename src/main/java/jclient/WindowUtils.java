/*
 * getWindows returns the static windows array, which starts as null.
 */
package jclient;

import java.awt.Window;

public class WindowUtils {

    private static Window[] windows;

    public static Window[] getWindows() {
        return windows;
    }
}

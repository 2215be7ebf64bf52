package veldaren;

import java.awt.Toolkit;

/** Whether windows can be kept above all others here. */
public class OnTopSupport {
    public static boolean isAvailable() {
        return Toolkit.getDefaultToolkit().isAlwaysOnTopSupported();
    }
}

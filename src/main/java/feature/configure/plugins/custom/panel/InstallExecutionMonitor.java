package feature.configure.plugins.custom.panel;

public class InstallExecutionMonitor {
    public static boolean skipped;

    /**
     * Brings the configuration's window nodes up to the open windows (WindowsPlugin.refreshWindows), so a window
     * opened since has its settings node.
     */
    public static void check() {
        WindowsPlugin.refreshWindows();
    }
}

package feature.configure.plugins.custom.panel;

public class InstallExecutionMonitor {
    public static boolean skipped;
}

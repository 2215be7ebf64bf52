package trader.configuration.data;

import scanner.layout.ScannerLayout;

/**
 * The session's display settings of the tools' panels.
 */
public class DisplaySettings {
    private final ScannerLayout scannerLayout = new ScannerLayout();

    /** The layout (pinned, expanded) of the scanner pages' criteria panel, one for the session. */
    public ScannerLayout getScannerLayout() {
        return scannerLayout;
    }
}

package scanner;

import javax.swing.JPanel;

/**
 * The panel that holds the scanner's split view and animates its content in and out.
 */
public class ScannerSplitHost extends JPanel
{
}

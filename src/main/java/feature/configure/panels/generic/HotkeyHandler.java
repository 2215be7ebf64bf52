package feature.configure.panels.generic;

import javax.swing.JDialog;

/**
 * The dialog of the hotkey settings, opened from the settings panels.
 */
public class HotkeyHandler extends JDialog {
}

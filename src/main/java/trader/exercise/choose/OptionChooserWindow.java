package trader.exercise.choose;

import javax.swing.JDialog;

/** The window in which the options of an exercise request are chosen. */
public class OptionChooserWindow extends JDialog {
}

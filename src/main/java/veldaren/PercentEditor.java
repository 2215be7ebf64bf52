package veldaren;

import javax.swing.JTextField;

/** The text field a percentage is typed in; the column that edits with it parses the text. */
public class PercentEditor extends JTextField {
}

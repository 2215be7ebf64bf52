package jtable.inline;

import javax.swing.JPanel;

/**
 * The panel that edits a row in place.
 */
public class JInlineEditor extends JPanel {
}

package feature.ui;

import javax.swing.JPanel;

/**
 * The panel that holds an account table; the table resizes it to fit its rows.
 */
public class TableContainer extends JPanel {
}

package veldaren.table;

import javax.swing.JPanel;

/** A cell shown as a panel of several labels side by side; a subclass lays them out and renders the cell. */
public class MultiLabelPanelRenderer extends JPanel {
}

package veldaren;

import javax.swing.JPanel;

public class LinePanel extends JPanel {
}

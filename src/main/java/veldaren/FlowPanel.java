package veldaren;

import javax.swing.JPanel;

public class FlowPanel extends JPanel {
}

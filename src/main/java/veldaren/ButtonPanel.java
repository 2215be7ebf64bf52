package veldaren;

import javax.swing.JPanel;

public class ButtonPanel extends JPanel {
}

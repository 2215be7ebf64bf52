package jclient;

import javax.swing.JPanel;

public class PanelOwner extends JPanel {
}

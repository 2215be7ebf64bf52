package feature.ui;

import javax.swing.JPanel;

public class SectionPanel extends JPanel {
    public SectionPanel(String arg0, Object arg1, Object arg2, Object owner) {
    }
}

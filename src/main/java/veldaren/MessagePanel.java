package veldaren;

import javax.swing.JComponent;

public class MessagePanel extends JComponent {
    public MessagePanel(Object arg0) {
    }
}

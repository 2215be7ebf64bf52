package veldaren;

import javax.swing.JFrame;

public class TwsDialog {
    public TwsDialog(JFrame parent, boolean arg1) {
    }
}

package toolkit.print;

import javax.swing.JFrame;

public class PrintDialog {
    public PrintDialog(JFrame owner, Object arg1, Object arg2, boolean arg3) {
    }
}

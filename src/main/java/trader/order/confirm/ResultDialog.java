package trader.order.confirm;

import javax.swing.JDialog;

/** A modal dialog closed by its OK (result 1) or Cancel (result 0) action. */
public class ResultDialog extends JDialog {
    private int result;

    /** 1 when closed with OK, 0 when cancelled or closed otherwise. */
    public int getResult() {
        return result;
    }

    static void setResult(ResultDialog dialog, int result) {
        dialog.result = result;
    }
}

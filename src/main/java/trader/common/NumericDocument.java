package trader.common;

import javax.swing.SwingConstants;

/**
 * The numeric document of editors in table cells; numbers align to the right.
 */
public class NumericDocument extends trader.common.document.NumericDocument {
    public int getAlignment() {
        return SwingConstants.RIGHT;
    }
}

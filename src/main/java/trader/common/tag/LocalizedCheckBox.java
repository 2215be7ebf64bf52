package trader.common.tag;

import javax.swing.JCheckBox;

public class LocalizedCheckBox extends JCheckBox {
    public LocalizedCheckBox(String key) {
    }
}

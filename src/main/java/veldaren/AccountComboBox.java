package veldaren;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

public class AccountComboBox extends JComboBox {
    public AccountComboBox() {
    }
    public AccountComboBox(ComboBoxModel model) {
    }
}

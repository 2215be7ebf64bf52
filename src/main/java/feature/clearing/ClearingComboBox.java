package feature.clearing;

import javax.swing.JComboBox;

public class ClearingComboBox extends JComboBox {
}

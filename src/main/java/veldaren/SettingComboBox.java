package veldaren;

import javax.swing.JComboBox;

/** A combo box that chooses the value of a setting. */
public class SettingComboBox extends JComboBox {
}

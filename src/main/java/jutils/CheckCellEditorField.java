package jutils;

import javax.swing.JTextField;

public class CheckCellEditorField extends JTextField {
}

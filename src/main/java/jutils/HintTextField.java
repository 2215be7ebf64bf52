package jutils;

import javax.swing.JTextField;

public class HintTextField extends JTextField {
}

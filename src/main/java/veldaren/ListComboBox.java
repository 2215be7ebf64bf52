package veldaren;

import javax.swing.JComponent;

public class ListComboBox extends JComponent {
}

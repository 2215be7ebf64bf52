package veldaren;

import javax.swing.JComponent;

public class PriceAxis extends JComponent {
}

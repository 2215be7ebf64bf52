package solleza.indicator;

import javax.swing.JPanel;

/** The panel of an indicator's parameters in the indicator dialog. */
public class IndicatorParametersPanel extends JPanel {
}

package feature.company.fundamentals.ui;

import javax.swing.JComponent;

public class OptTraderPanel extends JComponent
{
}

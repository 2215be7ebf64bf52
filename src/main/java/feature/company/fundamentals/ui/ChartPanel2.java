package feature.company.fundamentals.ui;

import javax.swing.JComponent;

public class ChartPanel2 extends JComponent
{
}

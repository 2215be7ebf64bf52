package feature.company.fundamentals.ui;

import javax.swing.JPanel;

/** The metrics panel of the fundamentals window. */
public class MetricsPanel extends JPanel
{
	/** Lays the rows out again for the panel's current size. */
	public void updateLayout()
	{
		invalidate();
		doLayout();
	}
}

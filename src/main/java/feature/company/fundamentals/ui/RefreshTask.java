/*
 * Recomputes the metrics panel's layout, then revalidates and repaints it so the new arrangement
 * is laid out and drawn.
 */
package feature.company.fundamentals.ui;

class RefreshTask implements Runnable
{
	RefreshTask(MetricsPanel panel)
	{
		this.panel = panel;
	}

	public void run()
	{
		this.panel.updateLayout();
		
		this.panel.revalidate();
		this.panel.repaint();
	}

	final MetricsPanel panel;
}

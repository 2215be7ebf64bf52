/*
 * Refreshes the layout of the metrics panel's parent container first, then repaints the panel
 * itself.
 */
package feature.company.fundamentals.ui;

import trader.common.SwingHelper;

class RepaintTask implements Runnable
{
	RepaintTask(MetricsPanel panel)
	{
		this.panel = panel;
	}

	public void run()
	{
		SwingHelper.refreshLayout(this.panel.getParent());
		
		this.panel.repaint();
	}

	final MetricsPanel panel;
}

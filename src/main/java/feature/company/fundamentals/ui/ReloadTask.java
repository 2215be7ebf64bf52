/*
 * Asks the metrics panel's updater to reload, and does nothing while the panel has no updater.
 */
package feature.company.fundamentals.ui;

class ReloadTask implements Runnable
{
	ReloadTask(MetricsPanel panel)
	{
		this.panel = panel;
	}

	public void run()
	{
		if (MetricsPanel.getUpdater(this.panel) != null)
		{
			MetricsPanel.getUpdater(this.panel).reload();
		}
	}

	final MetricsPanel panel;
}

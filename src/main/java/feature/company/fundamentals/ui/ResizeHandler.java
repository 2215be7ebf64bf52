/*
 * Recomputes the metrics panel's layout on every resize event it receives, without revalidating or
 * repainting.
 */
package feature.company.fundamentals.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeHandler extends ComponentAdapter
{
	ResizeHandler(MetricsPanel panel)
	{
		this.panel = panel;
	}

	@Override public void componentResized(ComponentEvent e)
	{
		this.panel.updateLayout();
	}

	final MetricsPanel panel;
}

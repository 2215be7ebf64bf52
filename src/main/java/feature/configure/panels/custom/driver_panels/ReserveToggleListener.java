/*
 * Keeps the two range rows of the Reserve/Restart panel enabled only while its toggle check box is
 * ticked: registered as a change listener, it reads the box and sets both ranges' components to
 * match.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel2;

import javax.swing.JCheckBox;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Enables the two range options of the Reserve/Restart panel only while its check box is ticked.
 */
public class ReserveToggleListener implements ChangeListener
{
	final ConfigPanel2 owner;
	private final ConfigItem toggle;
	private final ConfigItem secondRange;
	private final ConfigItem firstRange;

	ReserveToggleListener( final ConfigPanel2 owner, final ConfigItem toggle, final ConfigItem secondRange, final ConfigItem firstRange)
	{
		this.owner = owner;
		this.toggle = toggle;
		this.secondRange = secondRange;
		this.firstRange = firstRange;
	}

	public void stateChanged( final ChangeEvent e)
	{
		// The toggle's component must be a JCheckBox or this cast throws; both ranges always get
		// the same state.
		final boolean on = ((JCheckBox)toggle.getComponent()).isSelected();
		secondRange.getComponent().setEnabled( on);
		firstRange.getComponent().setEnabled( on);
	}
}

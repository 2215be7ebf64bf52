/*
 * Builds the reserve/restart panel: a visibility check box, a driver flag and two integer-range
 * rows. In mode 0 the first range row is added after the second, and a ReserveToggleListener on
 * the check box receives both range rows; the start-day row appears only when the restart-time
 * preference is on. In other modes that range row and the listener are omitted, and the start-day
 * row is always added.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel2;
import javax.swing.JCheckBox;
import trader.common.tag.TagConstants;

/**
 * The Reserve/Restart panel
 */
public class ReserveRestartPanel extends ConfigPanel2
{

	@SuppressWarnings("synthetic-access")
	public ReserveRestartPanel()
	{
		final ConfigItem twCombo = new VisibilityBooleanOption( this, "Configuration_Property8");
		addItem( twCombo);
		addItem( new DriverFlagOption( this, "Configuration_Property10"));
		final IntRangeOption riOption = new IntRangeOption( this, "Configuration_Property16", TagConstants.UNIT_TAG, TagConstants.INT_RANGE_TAG);
		final IntRangeOption2 srOption = new IntRangeOption2( this, "Configuration_Property15", TagConstants.UNIT_TAG, TagConstants.INT_RANGE2_TAG);
		addItem( srOption);
		if ( PanelFlags.mode == 0)
		{
			addItem( riOption);
			((JCheckBox)twCombo.getComponent()).addChangeListener( new ReserveToggleListener( this, twCombo, srOption, riOption));
			if ( !getRoot().getPrefs().isRestartTimeEnabled())
				return;
		}
		addItem( new StartDayOption( this, "Use_restart_time_is_start_day"));
	}
}

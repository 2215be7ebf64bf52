/*
 * Acts only when the primary toggle ends up selected, so deselecting it leaves the secondary and
 * tertiary toggles alone. Together with SecondaryToggleListener, this keeps the primary and
 * secondary toggles from both being selected.
 */
package trader.order.entry;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

// Deselects the other two toggles when the primary one gets selected
class ToggleResetListener implements ChangeListener
{
	ToggleResetListener(final TrackPanel owner)
	{
		this.owner = owner;
	}
	
    public void stateChanged(ChangeEvent event)
	{
        norrivio.components.AttributeCheckBox toggle = TrackPanel.getPrimaryToggle(owner);
        if(toggle.isSelected())
		{
            TrackPanel.getSecondaryToggle(owner)
            	.setSelected(false);
            TrackPanel.getTertiaryToggle(owner)
	            .setSelected(false);
        }
    }

	final TrackPanel owner;

	
}

/*
 * Acts only when the secondary toggle ends up selected, so deselecting it leaves the primary as it
 * is. ToggleResetListener handles the reverse direction.
 */
package trader.order.entry;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

//Deselects the primary toggle when the secondary
//toggle gets selected
class SecondaryToggleListener implements ChangeListener
{
	SecondaryToggleListener(final TrackPanel owner)
	{
		this.owner = owner;
	}
	
	public void stateChanged(ChangeEvent event)
	{
        norrivio.components.AttributeCheckBox toggle = TrackPanel.getSecondaryToggle(owner);
        if(toggle.isSelected())
        {
        	TrackPanel.getPrimaryToggle(owner)
        		.setSelected(false);
        }
    }

	final TrackPanel owner;
}

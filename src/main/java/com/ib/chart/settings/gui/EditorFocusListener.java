/*
 * Focus handler for the path field of a ChartSettingsDialogs. When the field loses focus, it
 * clears the dialog's focused state unless focus went to OK or Cancel, or the typed path still
 * matches the current name while the dialog is editing or valid.
 */
package com.ib.chart.settings.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class EditorFocusListener extends FocusAdapter 
{
	final ChartSettingsDialogs owner;
	
	EditorFocusListener(ChartSettingsDialogs owner) {
		this.owner = owner;
	}

	@Override
	public void focusLost(final FocusEvent e)
	{
		if (e.getOppositeComponent() == ChartSettingsDialogs.getCancelButton(owner) //click to Cancel
				|| e.getOppositeComponent() == ChartSettingsDialogs.getOkButton(owner)  ) //click to OK
		{
			return; //no handling here
		}
		
		// The name is compared ignoring case, so a current name "Default" and a typed "default"
		// count as unchanged.
		if (ChartSettingsDialogs.getCurrentName(owner).equalsIgnoreCase( ChartSettingsDialogs.getPathField(owner).getText() ) 
			&& (ChartSettingsDialogs.isEditing(owner) 
			|| ChartSettingsDialogs.isValid(owner)) )
		{
			return; //no handling here
		}
		
		ChartSettingsDialogs.setFocused(owner, false);
	}
}

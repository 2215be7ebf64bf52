/*
 * Display control whose preferred size never drops below TripleComboPanel's spacer size, so the
 * layout keeps a steady height whether the content is expanded or collapsed.
 */
package scanner.filter;

import java.awt.Component;
import java.awt.Dimension;

import feature.ui.DisplayControl;
import trader.common.tag.DescriptionTag;

class MinHeightFilterPanel extends DisplayControl
{
	MinHeightFilterPanel(TripleComboPanel panel, DescriptionTag tag, boolean expanded, Component comp)
	{
		super(tag, expanded, comp);
		owner = panel;
	}
	
    
	@Override
	public Dimension getPreferredSize()
	{
		// Collapsed, the spacer size is used. Expanded, content 10 pixels high against a 20-pixel
		// spacer returns the spacer, width included, while content 30 pixels high keeps its own
		// size.
		if (isContentVisible()) {
			Dimension size = super.getPreferredSize();
			
			if (size.height < TripleComboPanel.getSpacerSize().height) {
				return TripleComboPanel.getSpacerSize();
			} else {
				return super.getPreferredSize();
			}
		} else {
			return TripleComboPanel.getSpacerSize();
		}
	}

	
	final TripleComboPanel owner;
}

/*
 * One-row panel that lays out a tag label, a fixed 10-pixel gap and a text field from left to
 * right, then styles itself with the shared Swing helper.
 */
package com.ib.chart.integratedticket;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTextField;

import trader.common.SwingUtils;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagLabel;

class LabeledFieldPanel extends JPanel 
{
	private LabeledFieldPanel(DescriptionTag response, JTextField input) 
	{
		setLayout( new BoxLayout( this, BoxLayout.X_AXIS));
		
		add( new TagLabel( response));
		add( Box.createHorizontalStrut( 10)); 
		add( input);

		SwingUtils.applyStyle( this);
	}
}

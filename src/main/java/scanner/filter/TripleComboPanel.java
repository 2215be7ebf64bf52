/*
 * Lays out the combos of a TripleComboField's model as labelled grid rows inside a
 * MinHeightFilterPanel and keeps that panel's summary label in step with the selections. The
 * second and third rows appear only when the model reports those levels. Listeners on each combo's
 * actions and "model" property changes react to changes, and updateLabel builds the summary text,
 * shortening it when it is wider than the panel.
 */
package scanner.filter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import feature.ui.DisplayControl;

import jtable.basic.TextUtils;

import jutils.StringUtils;

import scanner.filter.ui.FilterItem;

import trader.common.SwingUtils;
import trader.common.tag.TagConstants;

public class TripleComboPanel extends HoverHandler
{
	private static final Dimension spacerSize = new Dimension(1, 16);
	

	public TripleComboPanel(FocusHelper owner, FilterItem component)
	{
		super(owner, component.getTitle());
		
		// The owner's background is applied to the cell and to every part of the titled panel
		// below.
		Color bgColor = owner.getBackground();
		TripleComboModel model = ((TripleComboField) component.getField()).getModel();
		JPanel cell = new JPanel(new GridBagLayout());
		cell.setOpaque(true);
		cell.setBackground(bgColor);
		// Grid layout: column 0 holds the row labels, weighted 0.1 and anchored east. Column 1
		// holds the combos, anchored west and filling horizontally. Rows 0 to 2 follow the three
		// levels.
		cell.add(TagConstants.firstRowLabel.createLabel(), new GridBagConstraints(0, 0, 1, 1, 0.1,0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, SwingUtils.defaultInsets, 0, 0));
		cell.add(model.getFirstCombo(), new GridBagConstraints(1, 0, 1, 1, 1.0,0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SwingUtils.defaultInsets, 0, 0));
		if(model.hasFirstValue())
		{
			cell.add(TagConstants.secondRowLabel.createLabel(), new GridBagConstraints(0, 1, 1, 1, 0.1,0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, SwingUtils.defaultInsets, 0, 0));
			cell.add(model.getSecondCombo(), new GridBagConstraints(1, 1, 1, 1, 0.0,0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SwingUtils.defaultInsets, 0, 0));
		}
		if(model.hasSecondValue())
		{
			cell.add(TagConstants.thirdRowLabel.createLabel(), new GridBagConstraints(0, 2, 1, 1, 0.1,0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, SwingUtils.defaultInsets, 0, 0));
			cell.add(model.getThirdCombo(), new GridBagConstraints(1, 2, 1, 1, 1.0,0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SwingUtils.defaultInsets, 0, 0));
		}
		// The third argument is true when the first combo is not on its default entry at index 0.
		DisplayControl tripleCombo = new MinHeightFilterPanel(this, TagConstants.tripleComboTitle, model.getFirstCombo().getSelectedIndex() != 0, cell);
		tripleCombo.setOpaque(true);
		tripleCombo.getLabel().setBackground(bgColor);	
		tripleCombo.getTitlePanel().setBackground(bgColor);
		tripleCombo.setBackground(bgColor);
		tripleCombo.getBodyPanel().setBackground(bgColor);
		// Each combo is listened to both for selections and for replacement of its model, so
		// swapping a model also triggers the listener.
		model.getFirstCombo().addActionListener(new ComboRefreshActionListener(this, tripleCombo, model));
		model.getFirstCombo().addPropertyChangeListener("model", new ComboRefreshPropertyListener(this, tripleCombo, model));
		model.getSecondCombo().addActionListener(new FilterRefreshActionListener(this, tripleCombo, model));
		model.getSecondCombo().addPropertyChangeListener("model", new FilterRefreshPropertyListener(this, tripleCombo, model));
		model.getThirdCombo().addActionListener(new ViewRefreshActionListener(this, tripleCombo, model));
		model.getThirdCombo().addPropertyChangeListener("model", new ViewRefreshPropertyListener(this, tripleCombo, model));
		updateLabel(tripleCombo, model);
		// The panel spans six grid columns in the owner at the owner's next row; the owner then
		// lays itself out again.
		addComponent(tripleCombo, new GridBagConstraints(0, owner.getNextRow(), 6, 1, 1.0,0.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, SwingUtils.defaultInsets, 0, 0));
		finishLayout();
		owner.updateLayout();
	}

	
	//**************************************************************************
	//   Refresh label
	//**************************************************************************

	private void updateLabel(DisplayControl tripleCombo, TripleComboModel model)
	{
		// In OR mode, index 1 of each combo is shown with a fixed OR text instead of its item.
		boolean showOR = getContext().isOrMode();
		int col1_index = model.getFirstCombo().getSelectedIndex();
		// With the first entry selected, a fixed summary text is shown
		if(col1_index == 0)
		{
			tripleCombo.setLabelText(showOR ? TagConstants.emptySelectionOrText.getText() : TagConstants.emptySelectionText.getText());
			return;
		}
		
		StringBuilder buf = new StringBuilder();
		if(!showOR || col1_index != 1)
			buf.append(model.getFirstCombo().getSelectedItem());
		else
			buf.append(TagConstants.firstOrText.getText());
		int col2_index = model.getSecondCombo().getSelectedIndex();
		// Index -1, meaning no selection, is treated like the default entry. The third level is
		// read only when the second has a real choice.
		if(col2_index != 0 && col2_index != -1)
		{
			if(!showOR || col2_index != 1)
				buf.append(", ").append(model.getSecondCombo().getSelectedItem());
			else
				buf.append(", ").append(TagConstants.secondOrText.getText());
			int col3_index = model.getThirdCombo().getSelectedIndex();
			if(col3_index != 0 && col3_index != -1)
			{
				if(!showOR || col3_index != 1)
					buf.append(", ").append(model.getThirdCombo().getSelectedItem()).append(".");
				else
					buf.append(", ").append(TagConstants.thirdOrText.getText());
			}
		}
		String label = buf.toString();
		JLabel textLabel = tripleCombo.getLabel();
		int textWidth = textLabel.getFontMetrics(textLabel.getFont()).stringWidth(label);
		// The label is shortened when the panel is narrower than the text width plus 20 pixels.
		if(tripleCombo.getSize().getWidth() < (textWidth + 20))
			label = formatText(label);
		tripleCombo.setLabelText(label);
	}
	
	
	//**************************************************************************
	//   Local
	//**************************************************************************

	private static String formatText(String label)
	{
		String formattedLabel = "";
		// A label with a "-" past its first character is split on "-", each piece is shortened
		// with TextUtils.shorten, and the pieces are rejoined with "-". Otherwise the whole label
		// is shortened at once.
		if(label.indexOf("-") > 0)
		{
			String aFname[] = label.split("-");
			for (String s : aFname) {
				formattedLabel = (new StringBuilder()).append(formattedLabel).append(StringUtils.isEmpty(formattedLabel) ? TextUtils.shorten(s) : ("-" + TextUtils.shorten(s))).toString();
			}
		}
		else
			formattedLabel = TextUtils.shorten(label);
		return formattedLabel;
	}

	static Dimension getSpacerSize()
	{
		return spacerSize;
	}


	/**
	 * Lets other classes in the package rerun updateLabel for a panel.
	 */
	static void updateLabelFor(TripleComboPanel panel, DisplayControl tripleCombo, TripleComboModel model)
	{
		panel.updateLabel(tripleCombo, model);
	}
}

package trader.order.entry;

import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JPanel;

import trader.common.tag.DescriptionTag;
import trader.common.tag.TagLabel;

/** One line of a form: labels and fields side by side from the left. */
public class FormRow extends JPanel
{
	public FormRow()
	{
		super(new FlowLayout(FlowLayout.LEFT));
	}

	public void addRow(DescriptionTag label, Component field)
	{
		add(new TagLabel(label));
		add(field);
	}
}

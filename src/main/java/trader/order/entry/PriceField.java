/*
 * A text field for entering a leg price, driven by action, focus and key listeners. commit copies
 * a numeric entry into the leg panel's target field, commits the price there and moves focus to
 * that field.
 */
package trader.order.entry;

import javax.swing.JTextField;

class PriceField extends JTextField
{
	public PriceField(LegPanel owner)
	{
		super();
		this.owner = owner;
		this.addActionListener(new PriceFieldActionListener(this));
		this.addFocusListener(new PriceFieldFocusListener(this));
		this.addKeyListener(new PriceFieldKeyListener(this, owner));
	}
	
	private void selectText()
	{
		int l = this.getText().length();
		this.select(0, l);
	}
	
	private void commit()
	{
		try
		{
			if(jutils.StringUtils.hasText(this.getText()))
			{
				// Parsing only checks that the text is a number. Non-numeric text, or any other
				// exception, lands in the catch, and the prompt is restored.
				Double.parseDouble(this.getText());
				LegPanel.targetFieldOf(owner)
					.setText(this.getText());
				LegPanel.commitPrice(owner);
				LegPanel.targetFieldOf(owner)
					.requestFocus();
			}
			// The prompt label replaces the text after a commit, and also when the field was
			// blank.
			this.setText(trader.common.tag.TagConstants.PRICE_PROMPT.getLabel());
		} catch(Exception ignored)
		{
			// not a number: reset the field
			this.setText(
				trader.common.tag.TagConstants.PRICE_PROMPT.getLabel());
		}
	}
	
	final LegPanel owner;
	
	static void commitText(PriceField field)
	{
		field.commit();
	}
	
	static void selectAllText(PriceField field)
	{
		field.selectText();
	}
}

package trader.order.entry;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JPanel;

import trader.common.composite.ComponentElement;

public abstract class GridBagPanel extends EntrySection
{
	/**
	 * Creates the section for the given order window
	 */
	public GridBagPanel(
		OrderWindow orderWindow, ComponentElement element)
	{
		super(orderWindow, element);
	}

	/**
	 * Clears the panel
	 */
	@Override
	public void clearContent()
	{
		this.getContentPanel().removeAll();
		// The row counter restarts so new rows begin at the top again.
		this.rowIndex = 0;
	}

	/**
	 * Adds a key and value on one row of the panel
	 */
	@Override
	public Component addRow(Component key, Component value)
	{
		// Key goes in column 0, value in column 1 of the same row, and the counter advances once
		// per pair. Always returns null.
		this.getContentPanel().add(key,
			new GridBagConstraints(
				0, this.rowIndex, 1, 1, 1.0D, 1.0D,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE,
					GridBagPanel.padding,
					0, 0));
		this.getContentPanel().add(value,
			new GridBagConstraints(
				1, this.rowIndex++,
				1, 1, 1.0D, 1.0D,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE,
					GridBagPanel.padding,
					0, 0));
		return null;
	}

	/**
	 * Adds a component to the panel
	 */
	@Override
	public Component add(Component value)
	{
		return this.add(value, GridBagConstraints.NONE);
	}

	/**
	 * Adds a component to the panel
	 * with the given fill
	 */
	@Override
	public Component add(Component value, int fill)
	{
		// The component spans both columns on its own row, with the fill passed in (for example
		// GridBagConstraints.HORIZONTAL).
		this.getContentPanel().add(value,
			new GridBagConstraints(
				0, this.rowIndex++,
				2, 1, 2.0D, 1.0D,
					GridBagConstraints.WEST, fill,
					GridBagPanel.padding, 0, 0));
		return value;
	}

	/**
	 * Creates the content panel
	 */
	@Override
	protected JPanel createContentPanel()
	{
		return new GridBagSectionPanel(this);
	}

	private int rowIndex = 0;
	
	/**
	 * One shared Insets object: all cells get a 2-pixel margin, so it must not be changed.
	 */
	private static final Insets padding =
		new Insets(2, 2, 2, 2);

}

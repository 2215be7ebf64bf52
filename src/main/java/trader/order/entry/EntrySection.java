package trader.order.entry;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.JPanel;

import jclient.AppContext;
import jclient.Order;

import trader.common.composite.ComponentElement;

/**
 * A section of the order window: a panel whose rows go into a content panel that each kind of
 * section makes, and which follows the window's order (refresh), its actions, and checks and writes
 * its input when the order is submitted.
 */
public abstract class EntrySection extends JPanel
{
	private final OrderWindow window;
	private final ComponentElement element;
	private JPanel contentPanel;

	public EntrySection(OrderWindow orderWindow, ComponentElement element)
	{
		super(new BorderLayout());
		this.window = orderWindow;
		this.element = element;
	}

	/** The panel the section's rows go in, made on first use. */
	public JPanel getContentPanel()
	{
		if (this.contentPanel == null)
		{
			this.contentPanel = this.createContentPanel();
			super.add(this.contentPanel, BorderLayout.CENTER);
		}
		return this.contentPanel;
	}

	protected JPanel createContentPanel()
	{
		return new JPanel(new GridLayout(0, 2));
	}

	/** Removes every row of the section. */
	public void clearContent()
	{
		this.getContentPanel().removeAll();
	}

	/** Adds a label and its field to the section. */
	public Component addRow(Component key, Component value)
	{
		this.getContentPanel().add(key);
		this.getContentPanel().add(value);
		return value;
	}

	/** Whether the user can fold the section away. */
	protected boolean isCollapsible()
	{
		return true;
	}

	/** Shows the window's order anew. */
	public abstract void refresh();

	/** Follows an action of the order window (new, replace, clear ...). */
	public abstract void handleEvent(int action);

	/** Checks the section's input before the order is submitted. */
	public abstract void validateEntry();

	/** Writes the section's input to the order being submitted. */
	public abstract void submit();

	/** What the section reaches in its window: the order, the panels, the settings. */
	public OrderContext getContext()
	{
		return this.window.getContext();
	}

	/** The order the window edits. */
	public Order getOrder()
	{
		return this.getContext().getBus();
	}

	/** The services of the session. */
	public AppContext getServices()
	{
		return AppContext.getInstance().getServices();
	}

	/** The size entered for the order. */
	public int getQuantity()
	{
		return this.getOrder().getQuantity();
	}

	/** The limit price entered for the order. */
	public double getLimitPrice()
	{
		return this.getOrder().getLimitPrice();
	}
}

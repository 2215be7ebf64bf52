package trader.order.entry;

import java.awt.BorderLayout;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;

import jclient.ShortSaleSlot;

import jalrorio.ComboLegs;
import jalrorio.ComboModel;

/**
 * The combo order ticket: a title over the legs of its model's order, and the short sale slots
 * and locates the model books for them.
 */
public class ComboTicket extends javax.swing.JPanel
{
	private final JLabel title = new JLabel();
	private final DefaultListModel legs = new DefaultListModel();
	private ComboModel model;

	public ComboTicket(ComboModel model)
	{
		super(new BorderLayout());
		add(this.title, BorderLayout.NORTH);
		add(new JScrollPane(new JList(this.legs)), BorderLayout.CENTER);
		setModel(model);
	}

	public ComboModel getModel()
	{
		return this.model;
	}

	/** Shows the legs of the model's order. */
	public void setModel(ComboModel model)
	{
		this.model = model;
		this.legs.clear();
		ComboLegs orderLegs = model == null || model.getOrder() == null ? null : model.getOrder().getComboLegs();
		for (int i = 0; orderLegs != null && i < orderLegs.size(); i++)
			this.legs.addElement(orderLegs.getLeg(i).getLabel());
	}

	public void setTitle(String text)
	{
		this.title.setText(text);
	}

	/** The action of each leg, as the legs of the order take them. */
	public int[] getLegValues()
	{
		return this.model == null ? new int[0] : this.model.getLegActions();
	}

	public ShortSaleSlot[] getSlots()
	{
		return this.model == null ? null : this.model.getSlots();
	}

	public int[] getQuantities()
	{
		return this.model == null ? null : this.model.getQuantities();
	}

	public ShortSaleSlot[] getRecords()
	{
		return this.model == null ? null : this.model.getRecords();
	}

	public ShortSaleSlot[] getLocateSlots()
	{
		return this.model == null ? null : this.model.getLocateSlots();
	}

	public int[] getLocateQuantities()
	{
		return this.model == null ? null : this.model.getLocateQuantities();
	}

	static ComboModel modelOf(ComboTicket ticket)
	{
		return ticket.model;
	}

	/** Shows the model's legs again, as they are now. */
	static void resetOf(ComboTicket ticket)
	{
		ticket.setModel(ticket.model);
	}

	/** The legs' table changed: the ticket shows the legs again. */
	static void onTableChanged(ComboTicket ticket)
	{
		resetOf(ticket);
	}
}

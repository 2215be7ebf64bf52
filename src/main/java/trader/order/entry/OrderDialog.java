package trader.order.entry;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import ji18n.Language;

import jclient.Contract2;
import jclient.Order;

import belvalio.WindowGroup;

import jutils.StringUtils;

import trader.common.TraderException;
import trader.common.WindowGroupButton;
import trader.common.composite.ComponentElement;
import trader.common.tag.TagConstants;
import trader.order.OrderType;

/**
 * The order dialog: the panels of one order, an OK button that checks every panel and writes it to
 * the order, and a Cancel button that closes without writing. Its window group is chosen with its
 * group button.
 */
public class OrderDialog extends JDialog
{
	private Order order;
	private final List<BaseOrderPanel> panels = new ArrayList<BaseOrderPanel>();
	private final JPanel panelHolder = new JPanel();
	private final WindowGroupButton properties;

	public OrderDialog(Dialog owner, Order order)
	{
		super(owner);
		this.properties = new WindowGroupButton(this, WindowGroup.GROUP_NONE, TagConstants.WINDOW_GROUP_TOOLTIP);
		init(order);
	}

	public OrderDialog(Frame owner, Order order)
	{
		super(owner);
		this.properties = new WindowGroupButton(this, WindowGroup.GROUP_NONE, TagConstants.WINDOW_GROUP_TOOLTIP);
		init(order);
	}

	private void init(Order order)
	{
		this.order = order;
		setDefaultCloseOperation(HIDE_ON_CLOSE);
		this.panelHolder.setLayout(new BoxLayout(this.panelHolder, BoxLayout.Y_AXIS));

		JButton ok = new JButton(Language.get("OK"));
		ok.addActionListener(new ButtonActionListener(this));
		JButton cancel = new JButton(Language.get("Cancel"));
		cancel.addActionListener(new CancelActionListener(this));
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(cancel);
		JPanel bar = new JPanel(new BorderLayout());
		bar.add(this.properties, BorderLayout.WEST);
		bar.add(buttons, BorderLayout.EAST);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(this.panelHolder, BorderLayout.CENTER);
		getContentPane().add(bar, BorderLayout.SOUTH);
		getRootPane().setDefaultButton(ok);
	}

	/** Called by each panel of the dialog as it is made. */
	void addPanel(BaseOrderPanel panel)
	{
		if(!this.panels.contains(panel))
			this.panels.add(panel);
	}

	public Order getOrder()
	{
		return this.order;
	}

	/** The group button of the dialog; its group is the one the dialog is linked with. */
	public WindowGroupButton getProperties()
	{
		return this.properties;
	}

	/**
	 * Shows the order: its description in the title, the panels refreshed from it. The panels read
	 * the order itself, so the order type, component and entry type are not kept here.
	 */
	public void showOrder(Order order, OrderType orderType, ComponentElement component, String type)
	{
		this.order = order;
		setTitle(order == null ? "" : order.getDescription());
		refresh();
		pack();
		setVisible(true);
	}

	/** Every panel reads the order's values again. */
	public void refresh()
	{
		for(BaseOrderPanel panel : new ArrayList<BaseOrderPanel>(this.panels))
			panel.refreshValues();
	}

	/** Whether the dialog is open on an order for the given contract (the same instance). */
	public boolean isShowingFor(Contract2 contract)
	{
		return isVisible() && this.order != null && this.order.getContract() == contract;
	}

	public void close()
	{
		setVisible(false);
	}

	public void disposeDialog()
	{
		setVisible(false);
		this.panels.clear();
		dispose();
	}

	/** OK: every panel checks its input first, then all write to the order; a failure keeps the dialog open. */
	private void applyAndClose()
	{
		try
		{
			for(BaseOrderPanel panel : this.panels)
				panel.validateInput();
			for(BaseOrderPanel panel : this.panels)
				panel.applyToForm();
		}
		catch(TraderException e)
		{
			StringUtils.showError(this, e.getMessage());
			return;
		}
		close();
	}

	static void handleAction(OrderDialog dialog)
	{
		dialog.applyAndClose();
	}

	static void handleCancel(OrderDialog dialog)
	{
		dialog.close();
	}
}

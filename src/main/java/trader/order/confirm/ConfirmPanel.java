package trader.order.confirm;

import java.awt.BorderLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

import jclient.Order;

import trader.common.SwingUtils;

/**
 * A section of the order confirmation: bound to the session, it lays itself out and shows the
 * session's values; an updating panel refreshes when the session's data changes.
 */
public abstract class ConfirmPanel extends JPanel {
	/** A static flag the confirmation panels read; the branches that test it stay as they are. */
	public static boolean debugMode;

	private final boolean updating;
	private ConfirmController controller;

	public ConfirmPanel() {
		this(true);
	}

	public ConfirmPanel(boolean updating) {
		this.updating = updating;
	}

	/** Binds the panel to the session, builds its layout and shows the current values. */
	public void bind(ConfirmController controller) {
		this.controller = controller;
		removeAll();
		buildLayout();
		onShown();
		revalidate();
	}

	public ConfirmController getController() {
		return controller;
	}

	public Order getOrder() {
		return controller == null ? null : controller.getOrder();
	}

	/** Called when the session's data change; panels made not updating keep what they show. */
	public void refresh() {
		if (updating && controller != null) {
			onUpdate();
		}
	}

	protected abstract void buildLayout();

	protected abstract void onShown();

	public void onUpdate() {
	}

	/** The labels beside their value columns, aligned to the top left. */
	protected JPanel combine(JPanel labels, JPanel[] columns) {
		JPanel row = new JPanel();
		row.setLayout(new BoxLayout(row, BoxLayout.X_AXIS));
		row.add(labels);
		for (int i = 0; i < columns.length; i++) {
			row.add(Box.createHorizontalStrut(SwingUtils.SPACING.width));
			row.add(columns[i]);
		}
		JPanel result = new JPanel(new BorderLayout());
		result.add(row, BorderLayout.NORTH);
		return result;
	}
}

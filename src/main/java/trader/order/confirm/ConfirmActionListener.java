/*
 * Listener for a check panel's Update button. It forwards the click to
 * OrderCheckPanel.processInput with the order, problem, checker, panel, message pane and quantity
 * field captured when that panel was built, so each button acts only on its own panel's widgets.
 */
package trader.order.confirm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTextPane;

import jclient.Order;

import trader.order.proc.OrderProblem;

class ConfirmActionListener implements ActionListener
{
	final Order client;
	final OrderProblem processor;
	final OrderChecker checker;
	final JPanel panel;
	final JTextPane pane;
	final JTextField field;
	final OrderCheckPanel owner;

	ConfirmActionListener(
			OrderCheckPanel owner__,
			Order client__,
			OrderProblem processor__,
			OrderChecker checker__,
			JPanel panel__,
			JTextPane pane__,
			JTextField field__)
	{
		owner = owner__;
		client = client__;
		processor = processor__;
		checker = checker__;
		panel = panel__;
		pane = pane__;
		field = field__;

	}

	public void actionPerformed( ActionEvent e )
	{
		owner.processInput(
				this.client,
				this.processor,
				this.checker,
				this.panel,
				pane,
				field
			);

	}
}

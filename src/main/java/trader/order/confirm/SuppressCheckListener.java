package trader.order.confirm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

import trader.order.proc.OrderProblem;

/** The "don't display again" box of a check row suppresses the row's warning while it is checked. */
public class SuppressCheckListener implements ActionListener
{
	final OrderCheckPanel owner;
	final OrderProblem problem;
	final JCheckBox box;

	SuppressCheckListener(OrderCheckPanel owner, OrderProblem problem, JCheckBox box)
	{
		this.owner = owner;
		this.problem = problem;
		this.box = box;
	}

	public void actionPerformed(ActionEvent e)
	{
		OrderCheckPanel.applyFlagFor(this.owner, this.problem, this.box.isSelected());
	}
}

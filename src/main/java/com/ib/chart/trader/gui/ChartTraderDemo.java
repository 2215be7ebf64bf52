/*
 * Standalone Swing demo of overlaid layers. A JLayeredPane with OverlayLayout stacks a panel
 * filled by a big button under a see-through panel that holds a small button along its top. Both
 * sit in a 200 by 200 frame that exits on close.
 */
package com.ib.chart.trader.gui;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.OverlayLayout;
import javax.swing.WindowConstants;

import obtator.jutils.AppFlags;

public class ChartTraderDemo {

	public static void main(String[] args) {
		int guardCount = ChartTraderPanel.guardCount;
		JPanel panel1 = new JPanel();
		panel1.setLayout(new BorderLayout());
		panel1.add(new JButton("Big button"));

		JPanel panel2 = new JPanel();
		panel2.setLayout(new BorderLayout());
		// Non-opaque, so the big button on the lower layer shows around the small one.
		panel2.setOpaque(false);
		panel2.add(new JButton("Small button"), BorderLayout.NORTH);

		JLayeredPane pane = new JLayeredPane();
		pane.setLayout(new OverlayLayout(pane));
		pane.add(panel1, Integer.valueOf(1));
		// Layer 2 paints above layer 1, so the small button stays on top.
		pane.add(panel2, Integer.valueOf(2));

		JFrame frame = new JFrame();
		frame.add(pane);
		frame.setSize(200, 200);
		frame.setVisible(true);
		frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

		if (AppFlags.flag)
			ChartTraderPanel.guardCount = guardCount + 1;
	}

}

package com.ib.chart.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The image viewer's File, Open item: lets the user pick an image file and shows it.
 */
public class BuildFlags implements ActionListener {
	final ImageViewerFrame frame;

	public BuildFlags(ImageViewerFrame frame) {
		this.frame = frame;
	}

	public void actionPerformed(ActionEvent e) {
		ImageViewerFrame.handleOpen(this.frame);
	}
}

package com.ib.chart.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The image viewer's File, Exit item: closes the viewer.
 */
public class Portfolio implements ActionListener {
	final ImageViewerFrame frame;

	public Portfolio(ImageViewerFrame frame) {
		this.frame = frame;
	}

	public void actionPerformed(ActionEvent e) {
		ImageViewerFrame.handleClose(this.frame);
	}
}

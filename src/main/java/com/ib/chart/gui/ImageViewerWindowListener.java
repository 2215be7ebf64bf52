/*
 * Disposes the image viewer frame through ImageViewerFrame.handleExit when its window is being
 * closed.
 */
package com.ib.chart.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ImageViewerWindowListener extends WindowAdapter {
	final ImageViewerFrame frame;

	ImageViewerWindowListener(ImageViewerFrame frame) {
		super();
		this.frame = frame;
	}

	@Override
	public void windowClosing(WindowEvent e) {
		ImageViewerFrame.handleExit(this.frame);
	}

}

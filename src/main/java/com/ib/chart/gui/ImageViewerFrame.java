/*
 * Opens image files in internal frames on a desktop pane, inside a top-level frame with a File
 * menu offering Open and Exit. The menu items and window closing reach the private actions through
 * the static handle methods, which take the frame as an argument. Each image frame is placed at
 * the desktop's origin, so later ones stack over earlier ones.
 */
package com.ib.chart.gui;

import java.awt.BorderLayout;

import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

import ji18n.Language;

import veldaren.TwsMenuBar;

import obtator.veldaren.TwsFileChooser;

public class ImageViewerFrame extends JFrame {
	private JMenu menu;
	private JMenuItem exitItem;
	private JDesktopPane desktop;
	private JMenuItem openItem;
	private JSeparator separator;
	private JMenuBar menuBar;

	public ImageViewerFrame(String imagePath) {
		// The no-argument constructor builds the menu and desktop first; a null path gives an
		// empty viewer, and a given path opens at 700 by 600.
		this();
		if (imagePath != null) {
			ImageInternalFrame internalFrame = new ImageInternalFrame(imagePath);
			this.desktop.add(internalFrame, JLayeredPane.DEFAULT_LAYER);
			internalFrame.setVisible(true);
			internalFrame.setSize(700, 600);
			internalFrame.setLocation(0, 0);
		}
	}

	public ImageViewerFrame() {
		this.initComponents();
		this.pack();
		// These bounds replace the size chosen by pack.
		this.setBounds(100, 100, 400, 400);
	}

	private void initComponents() {
		this.desktop = new JDesktopPane();
		this.menuBar = new TwsMenuBar();
		this.menu = new JMenu();
		this.openItem = new JMenuItem();
		this.separator = new JSeparator();
		this.exitItem = new JMenuItem();

		this.setTitle(Language.a("Image_Viewer"));
		this.addWindowListener(new ImageViewerWindowListener(this));

		this.getContentPane().add(this.desktop, BorderLayout.CENTER);

		this.menu.setText(Language.a("File"));

		this.openItem.setText(Language.a("Open"));
		this.openItem.addActionListener(new BuildFlags(this));
		this.menu.add(this.openItem);
		this.menu.add(this.separator);

		this.exitItem.setText(Language.a("Exit"));
		this.exitItem.addActionListener(new Portfolio(this));

		this.menu.add(this.exitItem);

		this.menuBar.add(this.menu);

		this.setJMenuBar(this.menuBar);
	}

	private void closeFrame() {
		this.dispose();
	}

	private void openImage() {
		TwsFileChooser fileChooser = new TwsFileChooser();
		int result = fileChooser.showOpenDialog(this);
		// Cancelling the chooser or having no selected file opens nothing.
		if (result != JFileChooser.APPROVE_OPTION || fileChooser.getSelectedFile() == null) {
			return;
		}
		ImageInternalFrame internalFrame = new ImageInternalFrame(fileChooser.getSelectedFile().getAbsolutePath());

		this.desktop.add(internalFrame, JLayeredPane.DEFAULT_LAYER);
		internalFrame.setVisible(true);
		// Images opened from the menu start at 200 by 200, smaller than the one given to the
		// constructor.
		internalFrame.setSize(200, 200);
		internalFrame.setLocation(0, 0);
	}

	private void exitViewer() {
		this.dispose();
	}

	static void handleExit(ImageViewerFrame instance) {
		instance.exitViewer();
	}

	static void handleOpen(ImageViewerFrame instance) {
		instance.openImage();
	}

	static void handleClose(ImageViewerFrame instance) {
		instance.closeFrame();
	}
}

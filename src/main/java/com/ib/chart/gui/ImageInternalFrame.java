/*
 * Shows an image file in a closable, resizable and iconifiable internal frame, with the file path
 * as the title and the image in a label inside a scroll pane.
 */
package com.ib.chart.gui;

import java.awt.BorderLayout;

import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;

public class ImageInternalFrame extends JInternalFrame {
    private JScrollPane scrollPane;
    private JLabel imageLabel;
    public ImageInternalFrame( String file ) {
        super();
        // This must run before the icon is set, because it creates the label that the next lines
        // use.
        initComponents();
        setTitle(file);
        imageLabel.setIcon(new ImageIcon(file));
    }
    private void initComponents() {
        scrollPane = new JScrollPane();
        imageLabel = new JLabel();
        setIconifiable(true);
        setResizable(true);
        setClosable(true);
        scrollPane.setViewportView(imageLabel);
        getContentPane().add(scrollPane, BorderLayout.CENTER);
    }
}

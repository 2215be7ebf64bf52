package com.ib.chart.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JScrollPane;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ImageViewerFrameTest {

    @Test
    void opensTheImageAndExitClosesTheViewer(@TempDir Path dir) throws Exception {
        File png = dir.resolve("chart.png").toFile();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);

        ImageViewerFrame viewer = new ImageViewerFrame(png.getAbsolutePath());
        JDesktopPane desktop = (JDesktopPane) viewer.getContentPane().getComponent(0);
        JInternalFrame[] frames = desktop.getAllFrames();
        assertEquals(1, frames.length);
        assertEquals(png.getAbsolutePath(), frames[0].getTitle());
        JScrollPane scroll = (JScrollPane) frames[0].getContentPane().getComponent(0);
        ImageIcon icon = (ImageIcon) ((JLabel) scroll.getViewport().getView()).getIcon();
        assertEquals(40, icon.getIconWidth());

        viewer.setVisible(true);
        assertTrue(viewer.isDisplayable());
        JMenu file = viewer.getJMenuBar().getMenu(0);
        file.getItem(file.getItemCount() - 1).doClick();
        assertFalse(viewer.isDisplayable());
    }
}

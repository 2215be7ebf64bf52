/*
 * Opens ImageViewerFrame on a small PNG written to a temporary folder and clicks the first item of
 * its first menu. The test thread then polls the Swing windows for the file chooser that opens and
 * answers it, either approving the same file or cancelling. Afterwards it counts the internal
 * frames on the viewer's desktop pane. Approving should add a second frame, while cancelling
 * leaves only the frame for the original picture.
 */
package com.ib.chart.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ImageViewerFrameTest {

    /** The viewer OpenChartImage opens on a picture; its File > Open, the chooser answered, shows another picture beside it. */
    @Test
    void fileOpenShowsAnotherPicture(@TempDir Path dir) throws Exception {
        final File png = dir.resolve("other.png").toFile();
        // A 40 by 30 RGB image written as PNG gives the viewer a real file to open twice.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        final ImageViewerFrame viewer = new ImageViewerFrame(png.getAbsolutePath());
        // The menu click runs later on the event thread, so a modal chooser can block there while
        // this thread keeps polling.
        SwingUtilities.invokeLater(() -> {
            viewer.setVisible(true);
            viewer.getJMenuBar().getMenu(0).getItem(0).doClick();
        });
        // The content pane's first component is the desktop pane that holds one internal frame per
        // picture shown.
        final JDesktopPane desktop = (JDesktopPane) viewer.getContentPane().getComponent(0);
        final int[] frames = new int[1];
        // Polls every 100 ms for up to 100 rounds, stopping once a second frame shows.
        for (int i = 0; i < 100 && frames[0] < 2; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows())
                    if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JFileChooser) {
                        JFileChooser chooser = (JFileChooser) ((JDialog) w).getContentPane().getComponent(0);
                        chooser.setSelectedFile(png);
                        chooser.approveSelection();
                    }
                // The frame count is read on the event thread each round, whether or not a chooser
                // was answered.
                frames[0] = desktop.getAllFrames().length;
            });
        }
        // The viewer is disposed on the event thread before the assertion, so a failure still
        // closes it.
        SwingUtilities.invokeAndWait(viewer::dispose);
        assertEquals(2, frames[0], "File > Open showed no other picture");
    }

    /** A file picked in File > Open, then Cancel: no other picture opens. */
    @Test
    void cancelOpensNothing(@TempDir Path dir) throws Exception {
        final File png = dir.resolve("other.png").toFile();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        final ImageViewerFrame viewer = new ImageViewerFrame(png.getAbsolutePath());
        SwingUtilities.invokeLater(() -> {
            viewer.setVisible(true);
            viewer.getJMenuBar().getMenu(0).getItem(0).doClick();
        });
        final JDesktopPane desktop = (JDesktopPane) viewer.getContentPane().getComponent(0);
        final boolean[] cancelled = new boolean[1];
        // Polls until a chooser has been found and cancelled, for up to 100 rounds of 100 ms.
        for (int i = 0; i < 100 && !cancelled[0]; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows())
                    if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JFileChooser) {
                        JFileChooser chooser = (JFileChooser) ((JDialog) w).getContentPane().getComponent(0);
                        // A file is selected before the cancel, so the test checks that cancelling
                        // ignores the selection.
                        chooser.setSelectedFile(png);
                        chooser.cancelSelection();
                        cancelled[0] = true;
                    }
            });
        }
        final int[] frames = new int[1];
        // The frames are counted only after the cancel, on the event thread.
        SwingUtilities.invokeAndWait(() -> frames[0] = desktop.getAllFrames().length);
        SwingUtilities.invokeAndWait(viewer::dispose);
        assertEquals(1, frames[0], "Cancel opened the picked picture");
    }
}

/*
 * Finds the screens once, none when headless, and writes a JPEG capture of each one into the
 * output stream at the same index. The caller pairs stream i with screen i and can size the array
 * with getScreenCount.
 */
package feature.error;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/**
 * Takes a picture of each screen, for the problem report.
 */
public class ScreenshotGrabber {
    private final GraphicsDevice[] screens;

    public ScreenshotGrabber() {
        // In a headless environment the screen list is empty, so capture writes nothing but still
        // closes the streams.
        screens = GraphicsEnvironment.isHeadless() ? new GraphicsDevice[0]
                : GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    }

    public int getScreenCount() {
        return screens.length;
    }

    /**
     * Writes screen i as a JPEG to out[i]; the streams are closed afterwards unless keepOpen.
     */
    public void capture(OutputStream[] out, boolean keepOpen) throws IOException {
        try {
            // Only as many screens as both arrays allow are captured; extra streams stay empty and
            // extra screens are skipped.
            for (int i = 0; i < out.length && i < screens.length; i++) {
                Rectangle bounds = screens[i].getDefaultConfiguration().getBounds();
                BufferedImage image;
                try {
                    image = new Robot(screens[i]).createScreenCapture(bounds);
                } catch (Exception e) {
                    throw new IOException("Screen " + (i + 1) + " cannot be captured: " + e);
                }
                ImageIO.write(image, "jpg", out[i]);
                out[i].flush();
            }
        } finally {
            // The closing runs even when a capture throws, and it also covers streams that had no
            // screen.
            if (!keepOpen) {
                for (int i = 0; i < out.length; i++) {
                    out[i].close();
                }
            }
        }
    }
}

/*
 * Root pane that draws the splash screen's background image at its top-left corner and then paints
 * normally, so the pane's own painting appears over that image.
 */
package obtator.feature.welcome;

import java.awt.Graphics;

import javax.swing.JRootPane;
import javax.swing.plaf.basic.BasicRootPaneUI;

class BackgroundRootPane extends JRootPane {
    final SplashScreen welcomeScreen;

    BackgroundRootPane(SplashScreen welcomeScreen) {
        this.welcomeScreen = welcomeScreen;
    }

    @Override
    protected void paintComponent(Graphics graphics) {
        graphics.drawImage(SplashScreen.getBackgroundImage(this.welcomeScreen), 0, 0, null);
        super.paintComponent(graphics);
    }

    @Override
    public void updateUI() {
        // Always installs the basic root pane UI, whatever look and feel is active.
        setUI(BasicRootPaneUI.createUI(this));
    }
}

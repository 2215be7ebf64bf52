package app.portfolio;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;

/**
 * The portfolio analytics window: its analysis frames stand on the desktop pane that is its
 * content.
 */
public class PortfolioFrame extends JFrame {
   private final JDesktopPane desktop = new JDesktopPane();

   public PortfolioFrame() {
      setContentPane(desktop);
   }

   static JDesktopPane getDesktopPane(PortfolioFrame frame) {
      return frame.desktop;
   }
}

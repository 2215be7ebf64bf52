package app.portfolio;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;

/**
 * The portfolio analytics window: its analysis frames stand on the desktop pane that is its
 * content.
 */
public class PortfolioFrame extends JFrame {
   private final JDesktopPane desktop = new JDesktopPane();
   private boolean open = true;
   private boolean displayed = true;

   public PortfolioFrame() {
      setContentPane(desktop);
      addWindowListener(new FrameStateListener(this));
   }

   static JDesktopPane getDesktopPane(PortfolioFrame frame) {
      return frame.desktop;
   }

   /** False once the window was closed. */
   public boolean isOpen() {
      return open;
   }

   /** False while the window is iconified. */
   public boolean isDisplayed() {
      return displayed;
   }

   public void setDisplayed(boolean displayed) {
      this.displayed = displayed;
   }

   /** Marks the window open or closed; a closed window is hidden. */
   static void setOpen(PortfolioFrame frame, boolean open) {
      frame.open = open;
      if (!open) {
         frame.setVisible(false);
      }
   }

   /** Lays out and redraws the analysis frames, so the values they show are read again. */
   static void refresh(PortfolioFrame frame) {
      JInternalFrame[] frames = frame.desktop.getAllFrames();
      for (int i = 0; i < frames.length; i++) {
         frames[i].revalidate();
         frames[i].repaint();
      }
      frame.desktop.repaint();
   }

   /** Asks the risk server for the dump the dialog chose; its answer goes back to the dialog (ResultCallback). */
   void requestDump(DumpRequestDialog dialog, java.util.Map<String, String> request, String summary) {
      PfFileDownloader.getInstance().requestAsync(new ResultCallback(this, dialog, summary), request);
   }

   /** The analytics window that shows the data: this one, the session's. */
   PortfolioFrame findFrame(ProviderData data) {
      return data == null ? null : this;
   }

   /** Shows the dump of the portfolio in a frame of its own on the window's desktop. */
   void showDumpResult(ProviderData data, String result) {
      JInternalFrame frame = new JInternalFrame(data.getPortfolio().getName(), true, true, true, true);
      javax.swing.JTextArea text = new javax.swing.JTextArea(result);
      text.setEditable(false);
      frame.getContentPane().add(new javax.swing.JScrollPane(text));
      frame.setSize(400, 300);
      desktop.add(frame);
      frame.setVisible(true);
   }
}

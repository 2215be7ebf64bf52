package feature.diagnostics.hmdssessions;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * Page of the diagnostics window; nothing in this part of the program shows what it lists, so
 * it stays empty.
 */
public class HmdsSessionsPage extends JPanel {
  public HmdsSessionsPage() {
    super(new BorderLayout());
  }

  public void refresh() {
  }
}

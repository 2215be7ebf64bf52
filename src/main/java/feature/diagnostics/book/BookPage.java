package feature.diagnostics.book;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * Page of the diagnostics window; nothing in this part of the program shows what it lists, so
 * it stays empty.
 */
public class BookPage extends JPanel {
  public BookPage() {
    super(new BorderLayout());
  }

  public void refresh() {
  }
}

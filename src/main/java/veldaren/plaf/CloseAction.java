package veldaren.plaf;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import ji18n.Language;

/** Title bar action: Asks the window to close (a WINDOW_CLOSING event). */
public class CloseAction extends AbstractAction
{
  final TitleBar bar;

  CloseAction(TitleBar bar)
  {
    super(Language.get("Close"));
    this.bar = bar;
  }

  public void actionPerformed(ActionEvent e)
  {
    TitleBar.closeWindow(bar);
  }
}

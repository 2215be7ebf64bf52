package veldaren.plaf;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import ji18n.Language;

/** Title bar action: Restores the window from maximized or iconified. */
public class MenuAction extends AbstractAction
{
  final TitleBar bar;

  MenuAction(TitleBar bar)
  {
    super(Language.get("Restore"));
    this.bar = bar;
  }

  public void actionPerformed(ActionEvent e)
  {
    TitleBar.restoreAction(bar);
  }
}

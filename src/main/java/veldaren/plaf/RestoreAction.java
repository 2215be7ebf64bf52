/*
 * Title bar action whose name is the localized "Maximize" text; running it passes its stored title
 * bar to TitleBar.maximizeAction.
 */
package veldaren.plaf;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import ji18n.Language;

/** Title bar action: Maximizes the window. */
public class RestoreAction extends AbstractAction
{
  final TitleBar bar;

  RestoreAction(TitleBar bar)
  {
    super(Language.get("Maximize"));
    this.bar = bar;
  }

  public void actionPerformed(ActionEvent e)
  {
    TitleBar.maximizeAction(bar);
  }
}

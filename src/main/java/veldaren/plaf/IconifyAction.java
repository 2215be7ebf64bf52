/*
 * Swing action labelled with the localized "Minimize" text. Firing it passes its owning title bar
 * to TitleBar.iconifyAction.
 */
package veldaren.plaf;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import ji18n.Language;

/** Title bar action: Iconifies the window. */
public class IconifyAction extends AbstractAction
{
  final TitleBar bar;

  IconifyAction(TitleBar bar)
  {
    super(Language.get("Minimize"));
    this.bar = bar;
  }

  public void actionPerformed(ActionEvent e)
  {
    TitleBar.iconifyAction(bar);
  }
}

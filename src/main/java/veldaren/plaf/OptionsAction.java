package veldaren.plaf;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import ji18n.Language;

/** Title bar action: Opens the options of the window's group. */
public class OptionsAction extends AbstractAction
{
  final TitleBar bar;

  OptionsAction(TitleBar bar)
  {
    super(Language.get("Options"));
    this.bar = bar;
  }

  public void actionPerformed(ActionEvent e)
  {
    TitleBar.closeAction(bar);
  }
}

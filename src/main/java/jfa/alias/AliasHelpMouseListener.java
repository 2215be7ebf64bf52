package jfa.alias;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click on the help link of a read-only alias panel opens the alias help.
 */
public class AliasHelpMouseListener extends MouseAdapter {
  final AliasPanel owner;

  AliasHelpMouseListener(AliasPanel owner) {
    this.owner = owner;
  }

  @Override
  public void mouseClicked(MouseEvent e) {
    AliasPanel.openAliasHelp(owner);
  }
}

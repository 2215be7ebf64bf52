/*
 * Copies the checked state of the menu item that fired this action into the portfolio settings
 * held by the application context.
 */
package app.portfolio;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import jclient.AppContext;

import jutils.CheckMenuItem;

class CheckBoxAction extends AbstractAction
{
  final PortfolioFrame owner;
  
  CheckBoxAction(PortfolioFrame aOwner, String text)
     {
     super(text);
     owner = aOwner;
     }
  
  public void actionPerformed(ActionEvent ev)
   {
   // The event source is cast to CheckMenuItem, so this action may only be attached to such items;
   // any other source throws ClassCastException.
   CheckMenuItem checkBoxMenuItem = (CheckMenuItem) ev
      .getSource();
   AppContext.getInstance().getSettings().getPortfolioSettings().setChecked(
      checkBoxMenuItem.isSelected());
   }
}

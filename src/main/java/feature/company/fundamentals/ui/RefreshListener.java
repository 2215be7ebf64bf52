/*
 * Forwards any action event to CompanySelectorDialog.refresh for the dialog it was built with; the
 * event itself is not read.
 */
package feature.company.fundamentals.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshListener implements ActionListener
{
  /**
   * Dialog passed to refresh on every action.
   */
  final CompanySelectorDialog owner;
//----------------------------------------------------------------------------------------------------------------------
  RefreshListener(CompanySelectorDialog __CompanySelectorDialog)
  {
    owner = __CompanySelectorDialog;
  }
//----------------------------------------------------------------------------------------------------------------------
  public void actionPerformed(ActionEvent ev)
  {
    CompanySelectorDialog.refresh(owner);
  }
//----------------------------------------------------------------------------------------------------------------------
}

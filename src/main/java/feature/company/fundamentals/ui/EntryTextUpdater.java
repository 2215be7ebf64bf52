/*
 * Runnable that copies a contract's long name into the selector dialog's name label. While the
 * contract's details are still null, the label is left unchanged.
 */
package feature.company.fundamentals.ui;

import feature.company.ContractDetails;

import jclient.Contract2;

class EntryTextUpdater implements Runnable
{
  /**
   * The contract whose details are read when run executes, not when this object is built.
   */
  final Contract2 entry;

  final EntryOwner owner;
//----------------------------------------------------------------------------------------------------------
  EntryTextUpdater(EntryOwner __EntryOwner, Contract2 p_Item)
  {
    owner = __EntryOwner;

    entry = p_Item;
  }
//--------------------------------------------------------------------------------------------------------------------
  public void run()
  {
    ContractDetails l_Details = entry.getInfo().getDetails();

    if(l_Details != null)
    {
      CompanySelectorDialog.getNameLabel(owner.dialog).setText(l_Details.getLongName());
    }
  }
}

/*
 * Takes a contract for the company selector dialog, stores it there and refreshes the view. It
 * then makes sure the dialog's contract listener gets the contract with its details, fetching the
 * details first when they are absent.
 */
package feature.company.fundamentals.ui;

import jclient.Contract2;

import trader.common.data.DataListener;

class CompanyDataListener implements DataListener
{
  final CompanySelectorDialog owner;
//------------------------------------------------------------------------------------------------------------------
  CompanyDataListener(CompanySelectorDialog __CompanySelectorDialog)
  {
    owner = __CompanySelectorDialog;
  }
//--------------------------------------------------------------------------------------------------------------------
  public void onContract(Contract2 entry)
  {
    CompanySelectorDialog.setEntry(owner, entry);

    CompanySelectorDialog.updateView(owner);

    // Both branches reach the same listener. With details present it is called at once; otherwise
    // the session's details requester fetches them and reports to it.
    if(entry.getInfo().getDetails() == null)
    {
      CompanySelectorDialog.getSession(owner).deepContracts().getDetailsRequester().request(entry,
        CompanySelectorDialog.getContractListener(owner));
    }
    else
    {
      CompanySelectorDialog.getContractListener(owner).contractReceived(entry);
    }
  }
//--------------------------------------------------------------------------------------------------------------------
}

/*
 * Collects contracts returned by EFP requests and appends each one to the futures panel's table
 * model; text messages are ignored.
 */
package feature.company.fundamentals.ui;

import jclient.Contract2;

import trader.common.data.ContractRequestListener;

class EfpDataListener implements ContractRequestListener
{
  final FuturesPanel owner;
//------------------------------------------------------------------------------------------------------------------
  EfpDataListener(FuturesPanel __FuturesPanel)
  {
    owner = __FuturesPanel;
  }
//--------------------------------------------------------------------------------------------------------------------
  public void onMessage(String p_String)
  {
  }
//--------------------------------------------------------------------------------------------------------------------
  public void onContract(Contract2 __Contract2)
  {
    // Called once per returned contract, so rows are appended in the order the responses arrive.
    FuturesPanel.getTableModel(owner).addContract(__Contract2);
  }
//------------------------------------------------------------------------------------------------------------------
}

/*
 * Runs after a combo contract has been created. It resets the owner's row table to an empty combo
 * selection and marks the panel pending. It then prepares the contract and requests a quote for it
 * through the panel's request handler, passing no second argument.
 */
package trader.common.quote;

import jclient.Contract2;

import jalrorio.ComboSelection;

class ComboCreatedRunnable implements Runnable
{
  final Contract2 contract;
  final ComboCreationCallback callback;

  ComboCreatedRunnable( ComboCreationCallback callback, Contract2 data )
  {
     this.callback = callback;
     contract = data;
  }

  public void run()
  {
     int flag = QuotePanel.FLAG;
     QuotePanel.rowTableOf( callback.owner ).setSelection( new
        ComboSelection( null, null));
     QuotePanel.setPending( callback.owner, true );
     ComboCreatedRunnable o = this;
     if( flag == 0 )
     {
        // With the callback's flag set, the contract takes its subscribed state from the panel's
        // subscribe box. Otherwise the contract is completed before the quote request.
        if( o.callback.flag )
        {
           contract.setSubscribed(
              QuotePanel.subscribeBox( callback.owner ).isSelected());
           if( flag != 0 )
           {
              o = this;
              o.contract.complete();
           }
        }
        else
        {
           o = this;
           o.contract.complete();
        }
     }
     else
     { o.contract.complete(); }
     QuotePanel.requestHandler( callback.owner ).requestQuote( contract, null );
  }
}

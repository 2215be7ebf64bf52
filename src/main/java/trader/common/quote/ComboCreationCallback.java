/*
 * Receives the outcome of a combo contract request. A contract is wrapped in a
 * ComboCreatedRunnable and handed to StringUtils.invokeOnEdt. An error shows a localized warning
 * over the owning panel, and the reason text is not shown.
 */
package trader.common.quote;

import jclient.Contract2;

import ji18n.Language;

import jutils.StringUtils;

import trader.common.data.ContractCallback;

class ComboCreationCallback implements ContractCallback
{
   final boolean flag;
   final QuotePanel owner;

   ComboCreationCallback( QuotePanel owner, boolean flag )
   {
      this.owner = owner;
      this.flag = flag;
   }

   public void onContract( Contract2 data )
   { StringUtils.invokeOnEdt( new ComboCreatedRunnable( this, data )); }


   public void onError( String reason )
   { StringUtils.showWarning( owner, Language.get( "Combo_cannot_be_created" )); }
}

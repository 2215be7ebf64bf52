/*
 * On a created combo contract, stores it in the owning panel, requests a quote for it and marks
 * the panel pending. On failure it shows a localized warning, and the reason text is not shown.
 */
package trader.common.quote;

import jclient.Contract2;

import ji18n.Language;

import jutils.StringUtils;

import trader.common.data.ContractCallback;

class QuoteComboCallback implements ContractCallback
{
   final QuotePanel owner;

    QuoteComboCallback( QuotePanel owner )
    {
        this.owner = owner;
    }

    public void onContract( Contract2 data )
    {
        QuotePanel.setContract( owner, data );
        QuotePanel.requestHandler( owner ).requestQuote( data, null );
        QuotePanel.setPending( owner, true );
    }


    public void onError( String reason )
    { StringUtils.showWarning( owner, Language.get( "Combo_cannot_be_created " )); }
}

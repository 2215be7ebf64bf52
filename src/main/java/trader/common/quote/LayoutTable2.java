/*
 * A LayoutTable that first lets the base class handle a layout update. It then calls refreshLayout
 * on QuotePanel.quoteTable and layoutUpdated on the QuoteTable from QuotePanel.quoteTableOf.
 */
package trader.common.quote;

import jcolumn.Layout;

import jtable.layout.LayoutMode;

import trader.common.data.table.LayoutTable;

class LayoutTable2 extends LayoutTable
{
    final QuotePanel owner;

    LayoutTable2( QuotePanel owner, Layout layout, LayoutMode mode )
    {
        super( layout, mode );
        this.owner = owner;
    }


    @Override
    public void onLayoutUpdated()
    {
        super.onLayoutUpdated();
        QuotePanel.quoteTable( owner ).refreshLayout();
        QuoteTable table = QuotePanel.quoteTableOf( owner );
        if( QuotePanel.FLAG == 0 )
        {
          // That QuoteTable may be null; the update then ends after the refresh.
          if( table == null ) return;
          table = QuotePanel.quoteTableOf( owner );
        }
        table.layoutUpdated();
    }
}

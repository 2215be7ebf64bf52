package scanner.quote;

import jclient.ContractListener;
import jclient.TradeListener;
import scanner.RowModel;

public class QuoteRow implements ContractListener, TradeListener
{
    public QuoteRow(RowModel model, QuoteSource source, char side, char rank)
    {
    }
}

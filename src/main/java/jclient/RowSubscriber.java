package jclient;

import jtable.row.BaseRowTable;

public class RowSubscriber extends QuoteRow {
    public RowSubscriber(BaseRowTable table) {
        super(table);
    }
}

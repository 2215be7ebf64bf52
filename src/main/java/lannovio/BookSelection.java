package lannovio;

import jclient.Contract2;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionProvider;

public class BookSelection extends Selection {
    public BookSelection(Contract2 ticker, SelectionProvider provider) {
        super(ticker, provider);
    }
}

package feature.group;

import jclient.Contract2;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionProvider;

public class GroupSelection extends Selection {
    public GroupSelection(Contract2 ticker, SelectionProvider provider) {
        super(ticker, provider);
    }
}

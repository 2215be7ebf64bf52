package pelbetec.privatehk;

import java.util.ArrayList;
import java.util.List;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.Contract2;
import jclient.RowContext;

import obtator.jutils.Logger;

/** What the simulation actions work on: the selected contract and the contracts of the shown page. */
class Simulations
{
    /** The selected contract; null, with a note in the output, when none is selected. */
    static Contract2 selected( AppContext ac, Logger output )
    {
        Contract2 contract = ac.getSelectedContract();
        if (contract == null)
            output.showMessage( "select ec");
        return contract;
    }

    /** The contracts the rows of the shown page show, in their order. */
    static List pageContracts( AppContext ac )
    {
        List contracts = new ArrayList();
        AccountInfo page = ac.getActivePage();
        for (int i = 0; page != null && i < page.getRowCount(); i++) {
            RowContext row = page.getRow( i);
            Contract2 contract = row == null ? null : row.getSnapshot();
            if (contract != null && !contracts.contains( contract))
                contracts.add( contract);
        }
        return contracts;
    }
}

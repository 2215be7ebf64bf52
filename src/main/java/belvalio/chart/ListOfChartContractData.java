package belvalio.chart;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

/**
 * The contracts of a composite graph. An editor detaches the list first: its entries become
 * copies, and the changes made since are known until they are committed.
 */
public class ListOfChartContractData extends ArrayList implements ListOfXmlables, DontObfuscate {

    private transient List committed;

    public Class getItemClass() {
        return ChartContractData.class;
    }

    /**
     * Replaces the entries with copies, so that editing them leaves the source list alone, and
     * remembers them as the committed state.
     */
    public void detach() {
        for (int i = 0; i < size(); i++) {
            set(i, ((ChartContractData) get(i)).copy());
        }
        committed = snapshot();
    }

    /**
     * @return true if the entries differ from those of the last detach or commit
     */
    public boolean hasChanges() {
        return committed == null || !committed.equals(this);
    }

    public void commitChanges() {
        committed = snapshot();
    }

    /**
     * @return true if the list holds contracts and each of them is valid
     */
    public boolean isValid() {
        if (isEmpty()) {
            return false;
        }
        for (Iterator it = iterator(); it.hasNext();) {
            if (!((ChartContractData) it.next()).isValid()) {
                return false;
            }
        }
        return true;
    }

    /**
     * @return true once every entry has its contract resolved
     */
    public boolean isComplete() {
        for (Iterator it = iterator(); it.hasNext();) {
            if (((ChartContractData) it.next()).getContract() == null) {
                return false;
            }
        }
        return true;
    }

    public List getContractList() {
        return this;
    }

    public ListOfChartContractData copy() {
        ListOfChartContractData result = new ListOfChartContractData();
        for (Iterator it = iterator(); it.hasNext();) {
            result.add(((ChartContractData) it.next()).copy());
        }
        return result;
    }

    private List snapshot() {
        List result = new ArrayList();
        for (Iterator it = iterator(); it.hasNext();) {
            result.add(((ChartContractData) it.next()).copy());
        }
        return result;
    }

    /**
     * @return true if one of the contracts is of the given type
     */
    public boolean containsType(jfix.OrderType type) {
        for (Iterator it = iterator(); it.hasNext();) {
            jclient.Contract2 contract = ((ChartContractData) it.next()).getContract();
            if (contract != null && contract.getOrderType() == type) {
                return true;
            }
        }
        return false;
    }
}

package norrivio.attribs.holder;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.JComboBox;

import jclient.Contract2;

/**
 * The exchange of an order or contract: the exchanges the contract trades on (its exchange list)
 * offered in an exchange combo and shown as a column's tooltip.
 */
public class ExchangeHolder {

    /** Whether the contract names the exchanges it trades on. */
    public static boolean hasDetails(Contract2 contract) {
        return !getExchanges(contract).isEmpty();
    }

    /** The exchanges the contract trades on, comma separated; null when it names none. */
    public static String getTooltip(Contract2 contract) {
        List exchanges = getExchanges(contract);
        if (exchanges.isEmpty()) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < exchanges.size(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(exchanges.get(i));
        }
        return sb.toString();
    }

    /**
     * Fills the combo with the contract's exchanges and selects the given one; an exchange that is
     * not in the list is added first.
     */
    public static void fillExchanges(JComboBox combo, Contract2 contract, String selection) {
        combo.removeAllItems();
        List exchanges = getExchanges(contract);
        for (int i = 0; i < exchanges.size(); i++) {
            combo.addItem(exchanges.get(i));
        }
        if (selection != null && selection.length() > 0 && !exchanges.contains(selection)) {
            combo.addItem(selection);
        }
        combo.setSelectedItem(selection);
    }

    private static List getExchanges(Contract2 contract) {
        List exchanges = new ArrayList();
        String list = contract == null ? null : contract.getExchangeList();
        if (list != null) {
            StringTokenizer st = new StringTokenizer(list, ",; ");
            while (st.hasMoreTokens()) {
                String exchange = st.nextToken();
                if (!exchanges.contains(exchange)) {
                    exchanges.add(exchange);
                }
            }
        }
        return exchanges;
    }
}

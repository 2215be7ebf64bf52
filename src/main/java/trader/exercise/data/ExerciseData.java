package trader.exercise.data;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import jalrotor.def.AccountSpec;

/** The quantities of options already exercised, by the option's contract id and the account. */
public class ExerciseData {
    private final Map quantities = new HashMap();

    /** Adds an exercised quantity of the option for the account. */
    public synchronized void add(int conid, AccountSpec account, double quantity) {
        quantities.put(keyOf(conid, account), Double.valueOf(getQuantity(conid, account) + quantity));
    }

    /** The quantity of the option exercised for the account; 0 when none was. */
    public synchronized double getQuantity(int conid, AccountSpec account) {
        Double quantity = (Double) quantities.get(keyOf(conid, account));
        return quantity == null ? 0.0 : quantity.doubleValue();
    }

    private static Object keyOf(int conid, AccountSpec account) {
        return Arrays.asList(new Object[] {Integer.valueOf(conid), account});
    }
}

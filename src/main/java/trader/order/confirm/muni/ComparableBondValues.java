package trader.order.confirm.muni;

import java.util.HashMap;
import java.util.Map;

import jclient.Contract2;

import jsecdef.ColumnIdEnum;

/**
 * The comparable-bonds values given for bonds, kept by contract id and column; a column with no
 * value given for the bond resolves to null.
 */
public class ComparableBondValues {
    private static final Map values = new HashMap();

    public static synchronized void put(Contract2 contract, ColumnIdEnum column, Object value) {
        Integer key = Integer.valueOf(contract.getContractId());
        Map columns = (Map) values.get(key);
        if (columns == null) {
            columns = new HashMap();
            values.put(key, columns);
        }
        columns.put(column, value);
    }

    public static synchronized Object resolve(Contract2 contract, ColumnIdEnum column) {
        Map columns = (Map) values.get(Integer.valueOf(contract.getContractId()));
        return columns == null ? null : columns.get(column);
    }
}

package feature.company.fundamentals.logic;

import java.util.ArrayList;
import java.util.List;

import feature.description.EntryList;
import feature.description.ValueEntry;

import jclient.Contract2;

/** Lays a contract's description values out for the details page: two columns, [column][row]. */
public class DescriptionBuilder {
    /** The contract's value entries, the first half in the first column and the rest in the second. */
    public static ValueEntry[][] build(Contract2 contract) {
        EntryList entries = contract.getEntryList();
        List values = new ArrayList();
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i) instanceof ValueEntry) {
                values.add(entries.get(i));
            }
        }
        int first = (values.size() + 1) / 2;
        ValueEntry[][] columns = new ValueEntry[2][];
        columns[0] = (ValueEntry[]) values.subList(0, first).toArray(new ValueEntry[first]);
        columns[1] = (ValueEntry[]) values.subList(first, values.size()).toArray(new ValueEntry[values.size() - first]);
        return columns;
    }
}

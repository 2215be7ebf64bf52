package feature.company.ratios;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import feature.description.DescriptionEntry;

import jclient.TopView;

/** A company's ratios, one description entry a ratio type, as the fundamentals model holds them. */
public class RatioGrid {
    private final Map entries = new LinkedHashMap();

    /**
     * The ratios of the types, in the types' order; a type the grid holds no ratio for is left
     * out. No file shows a ratio that differs by view, so the view picks nothing.
     */
    public RatioGrid select(RatioType[] types, TopView view) {
        RatioGrid selected = new RatioGrid();
        for (int i = 0; i < types.length; i++) {
            if (entries.containsKey(types[i])) {
                selected.entries.put(types[i], entries.get(types[i]));
            }
        }
        return selected;
    }

    public DescriptionEntry[] getEntries() {
        DescriptionEntry[] result = new DescriptionEntry[entries.size()];
        int i = 0;
        for (Iterator it = entries.values().iterator(); it.hasNext(); i++) {
            result[i] = (DescriptionEntry) it.next();
        }
        return result;
    }
}

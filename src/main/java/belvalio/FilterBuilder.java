package belvalio;

import java.util.Iterator;

import jutils.KeyValue;

import scanner.AdvancedFilter;
import scanner.Filter;
import scanner.ScanParameterResponse;
import scanner.filter.AbstractFilter;
import scanner.filter.FilterList;

/**
 * Builds the filter a scanner subscription sends from its content's advanced filter: the entries
 * that belong to a filter the scanner parameters offer for the content's instrument.
 */
public class FilterBuilder {

    public Filter build(ScanParameterResponse params, ScannerContent content) {
        Filter filter = new Filter();
        AdvancedFilter advanced = content.getFilter();
        if (advanced == null || advanced.isEmpty()) {
            return filter;
        }
        FilterList offered = params.getFilters(content.getInstrument(), advanced);
        for (Iterator it = advanced.getData().iterator(); it.hasNext();) {
            KeyValue entry = (KeyValue) it.next();
            if (isOffered(offered, entry.getKey())) {
                filter.applyFilter(entry.getKey(), entry.getValue());
            }
        }
        return filter;
    }

    private static boolean isOffered(FilterList offered, String key) {
        for (Iterator it = offered.iterator(); it.hasNext();) {
            if (((AbstractFilter) it.next()).matches(key)) {
                return true;
            }
        }
        return false;
    }
}

package scanner.filter;

import java.util.ArrayList;

/**
 * The filters the scan parameters offer for an instrument, in their order.
 */
public class FilterList extends ArrayList<AbstractFilter>
{
}

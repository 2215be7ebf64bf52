package jcolumn.quote;

import java.util.Comparator;

public class QuoteStatusComparator implements Comparator
{
}

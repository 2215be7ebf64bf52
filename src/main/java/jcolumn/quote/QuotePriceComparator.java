package jcolumn.quote;

public class QuotePriceComparator
{
}

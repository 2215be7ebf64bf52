package optionmodel;

import java.util.ArrayList;

/**
 * The rates known for a currency: its flat rate, or the rate of each point of its curve.
 */
public class RateList extends ArrayList
{
}

package scanner.defaulttickers;

import jclient.AccountInfo;

/**
 * Fills a quote page with its default tickers: each ticker that is not NONE gets a titled row
 * at its slot.
 */
public class DefaultTickerPopulator
{
    public static void populate(DefaultTicker first, DefaultTicker second, DefaultTicker third, AccountInfo page)
    {
        DefaultTicker[] slots = { first, second, third };
        for (int i = 0; i < slots.length; i++)
        {
            if (slots[i] != null && slots[i] != DefaultTicker.NONE)
            {
                page.insertRows(i, slots[i].name(), true);
            }
        }
    }
}

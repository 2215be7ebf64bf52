package pelbetec;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;

import jclient.AppContext;
import jclient.Contract2;

import jutils.StringUtils;

import pelbetec.selection.Selection;
import pelbetec.selection.SelectionSnapshot;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TagConstants;

/**
 * The page Copy command: puts the selected tickers on the system clipboard as plain text, one
 * ticker a line as Export_tickers writes it (symbol, type, exchange, currency), which Paste reads back.
 */
public class PageEditCopy extends HotkeyAction
{
    public static final ActionDescriptor ACTION = new ActionDescriptor(PageEditCopy.class, TagConstants.COPY);

    public PageEditCopy()
    {
        super(TagConstants.COPY);
    }

    @Override
    public void execute(AppContext app, Component source)
    {
        copy(getSelections(source));
    }

    /**
     * Copies the tickers of the snapshot; the source is the table they were selected in.
     */
    public void perform(SelectionSnapshot selection, Component source)
    {
        copy(selection.getTickers());
    }

    // selections without a ticker (blank rows, orders) are skipped; nothing selected copies nothing
    private static void copy(Selection[] selections)
    {
        if (selections == null || !StringUtils.isClipboardSupported())
        {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < selections.length; i++)
        {
            Contract2 ticker = selections[i].getTicker();
            if (ticker == null || StringUtils.isEmpty(ticker.symbol()))
            {
                continue;
            }
            text.append(jclient.AccountInfo.tickerLine(ticker)).append("\r\n");
        }
        if (text.length() == 0)
        {
            return;
        }
        StringSelection contents = new StringSelection(text.toString());
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(contents, contents);
    }
}

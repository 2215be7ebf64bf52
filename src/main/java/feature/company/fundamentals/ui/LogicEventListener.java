/*
 * Refreshes its quote panel when a fundamentals event with id 20 through 24 arrives, and ignores
 * every other id.
 */
package feature.company.fundamentals.ui;

import feature.company.fundamentals.logic.FundamentalsEvent2;
import feature.company.fundamentals.logic.FundamentalsListener;

/**
 * 基础数据事件监听器
 */
class LogicEventListener
    implements FundamentalsListener
{

    public void onFundamentalsEvent(FundamentalsEvent2 event)
    {
        // The five ids share one refresh; for example, id 22 refreshes and id 25 falls to the
        // default and is ignored.
        switch(event.getId())
        {
        case 20:
        case 21:
        case 22:
        case 23:
        case 24:
            QuotePanel.refreshOf(panel);
            break;

        default:
            break;
        }
    }

    LogicEventListener(QuotePanel quotePanel)
    {
        super();
        panel = quotePanel;
    }

    private final QuotePanel panel;
}

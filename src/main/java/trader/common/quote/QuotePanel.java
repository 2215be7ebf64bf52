package trader.common.quote;

import belvalio.IContentProvider;
import java.awt.Component;
import java.awt.Window;
import jclient.AppContext;
import trader.common.data.table.ColumnSetProvider;
import trader.common.data.table.RowModel;
import trader.common.hotkey.HotKeyEnvironment;
import trader.common.hotkey.HotkeyContainer;
import trader.configuration.data.ElementProps;
import trader.configuration.data.QuoteConfig;
import trader.configuration.data.TraderConfig;

public class QuotePanel extends Component {
   /** The panels' behaviour switch that the quote tables read; 0 is the normal way. */
   public static int FLAG;

   public QuotePanel(Object arg0, IContentProvider source, TraderConfig props, ElementProps elementProps, RowModel rowModel, HotKeyEnvironment hotKeyEnv, Window window, boolean isModal) {
   }
   public QuotePanel(AppContext context, IContentProvider doc, TraderConfig traderConfiguration, QuoteConfig quoteConfiguration, ColumnSetProvider columnsSetProvider, HotkeyContainer hotKeysContainer, Object arg6, boolean arg7, boolean arg8) {
   }

   public static class Mode {
   }

    public void dispose() {
    }
}

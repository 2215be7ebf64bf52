package trader.configuration.data;

import jclient.AppContext;
import jcolumn.Layout;

public class LayoutSettingsEditor {
    public LayoutSettingsEditor(AppContext ctx, Layout defaultLayout) {
    }
}

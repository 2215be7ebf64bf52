package trader.configuration.data;

import jclient.AppContext;
import jcolumn.Layout;

public class ConfigEditorBase {
    public ConfigEditorBase(AppContext client, Layout layout) {
    }
}

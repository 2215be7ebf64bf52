package belvalio;

import java.util.HashMap;
import java.util.Map;

import veldaren.JtsSplitPane;

/** The saved content of a window: the divider places of its split panes, by their keys. */
public class DefaultContent extends AbstractContent {
    private final Map<String, Integer> dividers = new HashMap<String, Integer>();

    public void storeSplitPane(JtsSplitPane pane) {
        dividers.put(pane.getStorageKey(), Integer.valueOf(pane.getDividerLocation()));
    }

    /** Puts the pane's divider where it was stored; a pane never stored stays as it is. */
    public void restoreSplitPane(JtsSplitPane pane) {
        Integer location = dividers.get(pane.getStorageKey());
        if (location != null)
            pane.setDividerLocation(location.intValue());
    }
}

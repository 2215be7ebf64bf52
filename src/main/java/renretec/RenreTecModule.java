package renretec;

import trader.common.hotkey.HotkeyScope;
import trader.tab.TabItem;

/**
 * The penny option tool as a tab: it holds the group page of the penny option pages, which the
 * panel opens, selects, removes and reloads pages through.
 */
public class RenreTecModule extends TabItem {
	private final RenreTecTabPage renreTecTab = new RenreTecTabPage();

	public RenreTecModule(Object content) {
		super(content);
	}

	public RenreTecTabPage getRenreTecTab() {
		return renreTecTab;
	}

	/** The tab's own hotkeys when it has a handler, else the session's. */
	public HotkeyScope getHotkeys() {
		HotkeyScope handler = getHotkeyHandler();
		return handler != null ? handler : HotkeyScope.DEFAULT;
	}
}

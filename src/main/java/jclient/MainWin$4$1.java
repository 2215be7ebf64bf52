package jclient;

import veldaren.plaf.JtsRootPaneUI;

/**
 * Root pane UI for MainWinRootPane. The pane is only stored in outer.
 */
class MainWin$4$1 extends JtsRootPaneUI {
	final MainWinRootPane outer;

	MainWin$4$1(MainWinRootPane rootPane) {
		super();
		outer = rootPane;
	}

	// leaves 3 extra pixels on top of the default result
	@Override
	protected int computeRemaining(int menuBarModHeight, int cPaneModHeight, int titleH, int menuH) {
		return super.computeRemaining(menuBarModHeight, cPaneModHeight, titleH, menuH) + 3;
	}
}

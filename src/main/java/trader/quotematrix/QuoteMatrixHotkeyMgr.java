/*
 * Hotkey manager for quote matrix windows; both of its overrides are empty, so this class
 * registers no default keys or actions.
 */
package trader.quotematrix;

import pelbetec.HotkeyMgr;

import trader.configuration.data.ConfigType;

class QuoteMatrixHotkeyMgr extends HotkeyMgr {

	public QuoteMatrixHotkeyMgr() {
		super(ConfigType.QUOTE_MATRIX);
	}

	@Override
	public void initDefaults() {
	}

	@Override
	public void initActions() {
	}
}

package com.ib.support.indicator;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;

import ji18n.Language;

import belvalio.chart.TwsIndicatorSettings;

/**
 * The indicator handlers by key. Kinds of indicator that need no handler of their own get the
 * default one, which leaves the editor as it is.
 */
public class IndicatorHandlers {

	private static final Map HANDLERS = new HashMap();

	public static final IndicatorHandler DEFAULT = new IndicatorHandler() {
		public void attach(IndicatorEditor editor) {
		}

		public void load(TwsIndicatorSettings settings, IndicatorEditor editor) {
		}

		public String getTitle() {
			return Language.getText("Add_Indicator");
		}

		public JComponent getExtraComponent() {
			return null;
		}

		public boolean validate(TwsIndicatorSettings settings, boolean showErrors) {
			return true;
		}
	};

	public static void register(String key, IndicatorHandler handler) {
		HANDLERS.put(key, handler);
	}

	public static IndicatorHandler forKey(String key) {
		IndicatorHandler handler = key == null ? null : (IndicatorHandler) HANDLERS.get(key);
		return handler != null ? handler : DEFAULT;
	}
}

/*
 * Marks table cells whose market data is missing. applyRenderer replaces a JLabel renderer's text
 * with a centred question mark, drawn in a colour that contrasts with the background, and records
 * in the shared warning flag whether it did so. updateForeground reads that flag to recolour
 * another component the same way, so it gives the right result only after applyRenderer has run
 * for the same cell. With controlFlag at zero, instruments that are unresolved, have a nonzero
 * request id or are subscribed are left alone and the flag is cleared.
 */
package jclient;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import jutils.Flag;
import jutils.StringUtils;

public class RendererHelper {
	private static final String PLACEHOLDER = "?";
	/**
	 * Because this flag is static, every caller shares it, and it holds only the result of the
	 * most recent applyRenderer call.
	 */
	public static final Flag warning = new Flag();

	public static void applyRenderer(RowContext rowContext, Instrument2 instrument, Component rendererComponent) {
		int controlFlag = ClientApp.controlFlag;

		// cnt holds the result of each check in turn: 1 for an unresolved instrument, then the
		// sign of the request id, then 1 if subscribed. Any nonzero value clears the flag and
		// returns. Example: a request id of 42 gives 1 and stops there, so only an id of 0 reaches
		// the subscription check.
		int cnt = Instrument2.isUnresolved(instrument) ? 1 : 0;

		if (controlFlag == 0) {
			if (cnt != 0) {
				warning.set(false);
				return;
			}
			long requestId = instrument
					.getMarketData()
					.getRequestId();

			cnt = (requestId < 0L ? -1
					: (requestId == 0L ? 0
					: 1));
		}

		if (controlFlag == 0) {
			if (cnt != 0) {
				warning.set(false);
				return;
			}
			cnt = (ClientApp
					.getInstance()
					.getSubscriptions()
					.isSubscribed(instrument, false) ? 1
					: 0);
		}

		if (cnt == 0) {
			MarketData md = instrument.getMarketData();
			boolean missing = false;
			TopView view = rowContext.getVisualType();
			TopView frozenView = TopView.FROZEN;
			// holds the data checks first, then whether the renderer is a label
			boolean state;

			// missing becomes true for a frozen view without frozen data, for a feed that is not
			// live, or for a live feed without ticks, unless that feed has no quotes and is
			// pending. A frozen view that has frozen data is never marked missing.
			classified: {
				if (controlFlag == 0) {
					recheck: {
						if (view == frozenView) {
							if (md.hasFrozenData()) {
								break recheck;
							}
							missing = true;
							state = rendererComponent instanceof JLabel;
							break classified;
						}
					}
					view = rowContext.getVisualType();
					frozenView = TopView.FROZEN;
				}
				if (view != frozenView) {
					state = md.isLive();
					if (controlFlag == 0) {
						if (!state) {
							missing = true;
							state = rendererComponent instanceof JLabel;
							break classified;
						}
						state = md.hasQuotes();
						if (!state) {
							if (md.isPending()) {
								state = rendererComponent instanceof JLabel;
								break classified;
							}
						}
						state = md.hasTicks();
						if (!state) {
							missing = true;
						}
						state = rendererComponent instanceof JLabel;
					}
				} else {
					state = rendererComponent instanceof JLabel;
				}
			}

			// A renderer that is not a JLabel is only logged as unexpected. A label shows the
			// question mark and sets the flag to true when data is missing; otherwise the flag is
			// cleared.
			done: {
				unexpected: {
					if (controlFlag == 0) {
						if (!state) {
							break unexpected;
						}
						state = missing;
					}
					if (!state) {
						warning.set(false);
						break done;
					}
					JLabel label = (JLabel) rendererComponent;

					label
							.setText("?");
					label
							.setForeground(obtator.jutils.ColorUtils.contrastColor(rendererComponent
									.getBackground()));
					label
							.setHorizontalAlignment(SwingConstants.CENTER);

					warning
							.set(true);
					if (controlFlag == 0) {
						break done;
					}
				}
				StringUtils.warn("Unexpected renderer:" + rendererComponent);
			}
			if (controlFlag == 0) {
				return;
			}
		}
		warning
				.set(false);
	}

	public static void updateForeground(
			final Component component) {
		if (warning.get()) {
			component
					.setForeground(obtator.jutils.ColorUtils.contrastColor(component.getBackground()));
		}
	}
}

/*
 * Overlays a Swing button on a plot and ties it to a configured button, found by action class in
 * the chart trader's button manager. The label, colors and action come from that configured
 * button, which is looked up again on every call rather than cached, so configuration changes show
 * after refreshState. setPosition sizes the bounds, and draw paints the button and registers a
 * chart entity so hover and click can find it. activate runs the configured action.
 */
package com.ib.chart.charting.plot;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.geom.Rectangle2D;
import java.util.EventObject;

import javax.swing.AbstractButton;

import jutils.StringUtils;

import org.jfree.chart.plot.PlotRenderingInfo;

import trader.configuration.data.button.ConfigurableButton;

public class ButtonOverlayItem
		extends ChartOverlayItem {
	/**
	 * Fixed button size in pixels, applied by the constructor; setPosition reads the button's size
	 * back, so the bounds come out 48 by 13.
	 */
	public static final Dimension BUTTON_SIZE = new Dimension(48, 13);
	private static final Insets NO_MARGIN = new Insets(0, 0, 0, 0);
	private final AnnotatedPlot owner;
	private final AbstractButton button;
	private final Class actionClass;
	private final String label;

	public int getButtonWidth() {
		return this.button.getWidth();
	}

	public int getButtonHeight() {
		return this.button.getHeight();
	}

	public AbstractButton getButton() {
		return this.button;
	}

	public ButtonOverlayItem(AnnotatedPlot plot, AbstractButton button, String text, String label, Class actionClass) {
		super(null, text);
		this.owner = plot;
		this.button = button;
		this.button.setSize(BUTTON_SIZE);
		this.button.setMargin(NO_MARGIN);
		this.label = label;
		this.actionClass = actionClass;

		// Keeps the current font's name and style and sets the point size to 10.
		this.button.setFont(new Font(this.button.getFont().getFontName(), this.button.getFont().getStyle(), 10));
	}

	@Override
	protected String getText() {
		return getLabel();
	}

	@Override
	public void activate() {
		ConfigurableButton configurableButton = getConfigurableButton();
		if (configurableButton == null) {
			return;
		}

		com.ib.chart.gui.ChartModel chartModel = this.owner.getChart().getChartModel();
		if (chartModel == null) {
			return;
		}
		try {
			configurableButton.getAction().perform(new EventObject(chartModel.getEventSource()));
		} catch (Exception e) {
			StringUtils.logError("failed " + this.actionClass + " " + e);
		}
	}

	/**
	 * An explicit label wins; otherwise the configured button's style label is used, and "???"
	 * when no configured button is found.
	 */
	public String getLabel() {
		if (this.label != null) {
			return this.label;
		}

		ConfigurableButton configurableButton = getConfigurableButton();
		if (configurableButton == null) {
			return "???";
		}

		return configurableButton.getStyle().getLabel();
	}

	public ConfigurableButton getConfigurableButton() {
		if (this.actionClass == null) {
			return null;
		}

		return this.owner.getChart().getChartModel().getChartTrader().getConfig().getButtonsMgr().findButton(this.actionClass);
	}

	public void refreshState() {
		ConfigurableButton configurableButton = getConfigurableButton();
		if (configurableButton == null) {
			return;
		}

		this.button.setText(getLabel());

		this.button.setForeground(configurableButton.getStyle().getForeground());
		this.button.setBackground(configurableButton.getStyle().getBackground());
	}

	public void setPosition(double x, double y) {
		getBounds().setFrame(x, y, this.button.getWidth(), this.button.getHeight());
	}

	@Override
	protected Rectangle2D computeBounds() {
		return getBounds();
	}

	@Override
	public void draw(Graphics2D g2, Rectangle2D area, PlotRenderingInfo info) {
		if (!isAvailable()) {
			return;
		}

		this.button.paint(g2);

		// Here the hit area equals the bounds exactly, because this override skips the margin
		// growth done by the base draw.
		getHitArea().setRect(getBounds());
		addEntity(info, getHitArea(), getText());
	}
}

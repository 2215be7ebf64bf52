/*
 * Base for clickable items drawn over a plot, each with an optional image, tooltip text, bounds
 * and a hit area. draw stores the graphics, area and rendering info for subclasses to read, asks
 * computeBounds for the bounds, and widens a copy by the margin to form the hit area before
 * calling drawContent. contains tests points against that hit area, so it reflects the last draw.
 * Subclasses define what a click does through activate.
 */
package com.ib.chart.charting.plot;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.entity.EntityCollection;
import org.jfree.chart.plot.PlotRenderingInfo;

public abstract class ChartOverlayItem extends HoverTarget {
	private final Image image;
	private final Rectangle2D bounds = new Rectangle2D.Double();
	private final Rectangle2D hitArea = new Rectangle2D.Double();
	private final String text;
	private Graphics2D graphics;
	private Rectangle2D area;
	private PlotRenderingInfo renderingInfo;
	/**
	 * Pixels added on every side of the hit area; zero or less leaves the hit area equal to the
	 * bounds.
	 */
	private int margin = 1;

	protected abstract Rectangle2D computeBounds();

	public abstract void activate();

	protected Rectangle2D getArea() {
		return this.area;
	}

	protected Rectangle2D getHitArea() {
		return this.hitArea;
	}

	protected Graphics2D getGraphics() {
		return this.graphics;
	}

	protected void setMargin(int margin) {
		this.margin = margin;
	}

	protected Image getImage() {
		return this.image;
	}

	protected String getText() {
		return this.text;
	}

	protected boolean isAvailable() {
		return true;
	}

	protected Rectangle2D getBounds() {
		return this.bounds;
	}

	public boolean isClickable() {
		return true;
	}

	public ChartOverlayItem(Image image, String text) {
		this.image = image;
		this.text = text;
	}

	public void draw(Graphics2D g2, Rectangle2D area, PlotRenderingInfo info) {
		if (!isAvailable()) {
			return;
		}

		this.graphics = g2;
		this.area = area;
		this.renderingInfo = info;
		// The bounds are filled first and then copied into the hit area, before any margin is added. A
		// null from computeBounds leaves bounds as it was on the previous draw.
		copyRectangle(bounds, computeBounds());
		copyRectangle(hitArea, bounds);
		updateHitArea();

		drawContent();
	}

	public boolean contains(int x, int y) {
		return isAvailable() && hitArea.contains(x, y);
	}

	protected void drawContent() {
		Rectangle2D imageBounds = getBounds();
		if (imageBounds != null) {
			this.graphics.drawImage(getImage(), (int) imageBounds.getMinX(), (int) imageBounds.getMinY(), null);
		}
		addEntity(renderingInfo, hitArea, getText());
	}

	/**
	 * Skips registration when there is no rendering info, an empty area or no entity collection,
	 * so drawing still works without entity tracking.
	 */
	protected static void addEntity(PlotRenderingInfo info, Rectangle2D area, String text) {
		if (info == null) {
			return;
		}

		if (area.isEmpty()) {
			return;
		}

		EntityCollection entities = info.getOwner().getEntityCollection();
		if (entities == null) {
			return;
		}

		entities.add(new PlotChartEntity(area, text));
	}

	private void updateHitArea() {
		if (hitArea.isEmpty()) {
			return;
		}
		if (margin <= 0) {
			return;
		}
		// Example: bounds (10, 20, 16, 16) with margin 1 give a hit area of (9, 19, 18, 18).
		hitArea.setRect(hitArea.getMinX() - margin, hitArea.getMinY() - margin, hitArea.getWidth() + margin * 2, hitArea.getHeight() + margin * 2);
	}

	protected static void copyRectangle(Rectangle2D target, Rectangle2D source) {
		if (target == null) {
			return;
		}
		if (source == null) {
			return;
		}
		target.setRect(source);
	}
}

package com.ib.chart.charting.plot;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.entity.EntityCollection;
import org.jfree.chart.plot.PlotRenderingInfo;

/**
 * Base for clickable items drawn on top of a plot. Subclasses supply the bounds and the click
 * action. The hit area is the drawn bounds grown by the margin on each side, so the click target
 * can be a little larger than the image.
 */
public abstract class ChartOverlayItem extends HoverTarget {
	private final Image image;
	private final Rectangle2D bounds = new Rectangle2D.Double();
	private final Rectangle2D hitArea = new Rectangle2D.Double();
	private final String text;
	private Graphics2D graphics;
	private Rectangle2D area;
	private PlotRenderingInfo renderingInfo;
	/**
	 * Pixels added to each side of the hit area. Zero or less leaves the hit area equal to the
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

	public ChartOverlayItem(Image paramImage, String paramString) {
		this.image = paramImage;
		this.text = paramString;
	}

	/**
	 * Does nothing when the item is unavailable, so the hit area keeps its last value. contains()
	 * still rejects clicks then, because it checks isAvailable() again.
	 */
	public void draw(Graphics2D paramGraphics2D, Rectangle2D paramRectangle2D, PlotRenderingInfo paramPlotRenderingInfo) {
		if (!isAvailable()) {
			return;
		}

		this.graphics = paramGraphics2D;
		this.area = paramRectangle2D;
		this.renderingInfo = paramPlotRenderingInfo;
		// The bounds are filled first and then copied into the hit area, before any margin is added. A
		// null from computeBounds leaves bounds as it was on the previous draw.
		copyRectangle(bounds, computeBounds());
		copyRectangle(hitArea, bounds);
		// This must come after the copy into bounds, or the drawn image would be shifted by the
		// margin. Example: bounds (10,20,16x16) with margin 1 gives a hit area of (9,19,18x18).
		updateHitArea();

		drawContent();
	}

	public boolean contains(int paramInt1, int paramInt2) {
		return isAvailable() && hitArea.contains(paramInt1, paramInt2);
	}

	protected void drawContent() {
		Rectangle2D localRectangle2D = getBounds();
		if (localRectangle2D != null) {
			this.graphics.drawImage(getImage(), (int) localRectangle2D.getMinX(), (int) localRectangle2D.getMinY(), null);
		}
		addEntity(renderingInfo, hitArea, getText());
	}

	/**
	 * Registers a clickable entity with the chart. It is skipped with no rendering info, an empty
	 * rectangle, or a chart that collects no entities.
	 */
	protected static void addEntity(PlotRenderingInfo paramPlotRenderingInfo, Rectangle2D paramRectangle2D, String paramString) {
		if (paramPlotRenderingInfo == null) {
			return;
		}

		if (paramRectangle2D.isEmpty()) {
			return;
		}

		EntityCollection localEntityCollection = paramPlotRenderingInfo.getOwner().getEntityCollection();
		if (localEntityCollection == null) {
			return;
		}

		localEntityCollection.add(new PlotChartEntity(paramRectangle2D, paramString));
	}

	/**
	 * Empty rectangles are not grown, so an item with nothing to draw never gets a hit area of
	 * margin size.
	 */
	private void updateHitArea() {
		if (hitArea.isEmpty()) {
			return;
		}
		if (margin <= 0) {
			return;
		}
		hitArea.setRect(hitArea.getMinX() - margin, hitArea.getMinY() - margin, hitArea.getWidth() + margin * 2, hitArea.getHeight() + margin * 2);
	}

	protected static void copyRectangle(Rectangle2D paramRectangle2D1, Rectangle2D paramRectangle2D2) {
		if (paramRectangle2D1 == null) {
			return;
		}
		if (paramRectangle2D2 == null) {
			return;
		}
		paramRectangle2D1.setRect(paramRectangle2D2);
	}
}

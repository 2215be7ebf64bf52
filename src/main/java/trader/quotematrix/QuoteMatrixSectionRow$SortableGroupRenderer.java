/*
 * Renders a sortable group header cell: centered, with the text to the left of a sort icon picked
 * from the sort direction and broken state. A custom label UI moves the icon after layout, using
 * the paint rectangle last passed to origPaintRectangle so the icon sits within the original cell
 * area. setIcon ignores null, and setHorizontalAlignment applies only CENTER, so setText sets its
 * alignment through the superclass. Several branches depend on the shared
 * QuoteMatrixSorterAlgo.SortType.flag.
 */
package trader.quotematrix;

import java.awt.FontMetrics;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.JLabel;

import jtable.basic.MultiTextRenderer;

import veldaren.plaf.JtsLabelUI;

import jutils.StringUtils;

import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;

public class QuoteMatrixSectionRow$SortableGroupRenderer extends MultiTextRenderer {
	/**
	 * Cell area before layout. While it is null and the flag is 0, layoutCL leaves the icon where
	 * the base layout put it.
	 */
	private Rectangle m_origPaintRectangle;

	public void origPaintRectangle(Rectangle origPaintRectangle) {
		m_origPaintRectangle = origPaintRectangle;
	}

	protected QuoteMatrixSectionRow$SortableGroupRenderer() {
		setHorizontalAlignment(JLabel.CENTER);
		super.setHorizontalTextPosition(JLabel.LEFT);
	}

	@Override
	public void updateUI() {
		setUI(new JtsLabelUI() {

			// moves the icon within the original paint area, relative to the laid out text
			@Override
			protected String layoutCL(JLabel label, FontMetrics fontMetrics,
					String text, Icon icon, Rectangle viewR,
					Rectangle iconR, Rectangle textR) {
				final int flag = QuoteMatrixSorterAlgo.SortType.flag;
				final String result = super.layoutCL(label, fontMetrics, text, icon,
						viewR, iconR, textR);

				Rectangle start = m_origPaintRectangle;
				if (flag == 0) {
					if (start == null) {
						return result;
					}
					start = textR;
				}

				// With the flag at 0, start is textR itself, so textEnd is the right edge of the
				// laid-out text.
				final int textEnd = start.x + textR.width;
				final int origEnd = m_origPaintRectangle.x
						+ m_origPaintRectangle.width;

				int left = origEnd;
				int right = textEnd;
				// With the flag at 0: text running past the original area puts the icon right
				// after the text; text ending exactly at the area's edge keeps the base position.
				// Otherwise the code compares the icon's x with the area's left edge.
				if (flag == 0) {
					if (left < right) {
						iconR.x = textEnd;
						return result;
					}
					if (left <= right) {
						return result;
					}
					left = iconR.x;
					right = m_origPaintRectangle.x;
				}

				// An icon that starts left of the original area is centered in that whole area.
				if (left < right) {
					iconR.x = m_origPaintRectangle.x
							+ (m_origPaintRectangle.width - iconR.width) / 2;
					if (flag == 0) {
						return result;
					}
				}

				// Centers the icon in the gap after the text. For example, an area at x 0 and
				// width 100, text ending at 50 and an icon 10 wide give 50 + (100 - 50 - 10) / 2 =
				// 70.
				iconR.x = textEnd + (origEnd - textEnd - iconR.width) / 2;
				return result;
			}
		});
	}

	/**
	 * With the flag at 0, the icon follows the direction and the broken state: ascending picks
	 * SORT_ASC or SORT_ASC_BROKEN, and descending picks from the DESC pair.
	 */
	void addAscending(QuoteMatrixSorterAlgo.SortType s) {
		final boolean ascending;
		final TitleButtonIcon sortIcon;

		ascending = s.ascending();

		if (QuoteMatrixSorterAlgo.SortType.flag == 0) {
			if (!ascending) {
				sortIcon = s.isBroken() ? IconRegistry.SORT_DESC_BROKEN : IconRegistry.SORT_DESC;
			} else {
				sortIcon = s.isBroken() ? IconRegistry.SORT_ASC_BROKEN : IconRegistry.SORT_ASC;
			}
		} else {
			sortIcon = ascending ? IconRegistry.SORT_ASC_BROKEN : IconRegistry.SORT_ASC;
		}

		setIcon(sortIcon.getIcon());
	}

	@Override
	public void setHorizontalAlignment(int horizontalAlignment) {
		// Any alignment other than CENTER is dropped, which is why setText calls the superclass
		// directly to apply its own alignment.
		for (;;) {

			if (horizontalAlignment != JLabel.CENTER) {
				break;
			}

			super.setHorizontalAlignment(horizontalAlignment);
			break;
		}

	}

	@Override
	public void setText(String text) {

		final boolean iconIndicator = StringUtils.isNotEmpty(text);

		// With the flag at 0, non-empty text is left aligned, while empty or null text stays
		// centered.
		int alignment = iconIndicator ? 1 : JLabel.CENTER;

		for (;;) {
			if (QuoteMatrixSorterAlgo.SortType.flag != 0) {
				break;
			}

			if (iconIndicator) {
				alignment = JLabel.LEFT;
				break;
			}

			break;
		}

		super.setHorizontalAlignment(alignment);
		super.setText(text);
	}

	@Override
	public void setIcon(Icon icon) {

		for (;;) {
			// A null icon is ignored, so the previous sort icon stays in place.
			if (icon == null) {
				break;
			}
			super.setIcon(icon);
			break;
		}
	}

}

/*
 * Renders a cell as plain TextRenderer text or, once labels have been added, as a panel of those
 * labels, each with an optional trailing icon carrying its own tooltip. A render pass ends in
 * setText through setValue(null), which empties the panel, so labels added later in the same pass,
 * such as from the model's cell rendering, decide which component is shown. Colours, border and
 * font follow the renderer onto the panel and its labels, and getTooltip lays the panel out at the
 * cell bounds to find the icon under the mouse.
 */
package jtable.basic;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import trader.common.SwingUtils;
import trader.common.TitleButtonIcon;

public class MultiTextRenderer extends TextRenderer {
	private static final String TOOLTIP_KEY = "iconTooltip";

	private final JPanel m_render;

	{
		// The null checks in setBorder, setText, setForeground and setBackground are still needed:
		// the superclass constructor may call these overrides before this field is assigned.
		m_render = SwingUtils.createPanel(0);
	}

	public MultiTextRenderer() {
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// The superclass pass empties the panel and lets the model add labels; only a non-empty
		// panel replaces the label as the result.
		Component comp = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

		if( hasCustomFields() ) {
			comp = m_render;
		}

		return comp;
	}

	public boolean hasCustomFields() {
		return m_render.getComponentCount() > 0;
	}

	public void setBorder(Border border) {
		super.setBorder(border);
		if( m_render != null ) {
			m_render.setBorder(border);
		}
	}

	public void setText(String text) {
		super.setText(text);

		if( m_render != null ) {
			m_render.removeAll();
		}
	}

	public void clear() {
		m_render.removeAll();
	}

	/**
	 * The icon, if any, sits to the right of the text, and the tooltip is stored on the label for
	 * getTooltip; a null tooltip means the icon shows none.
	 */
	public JLabel addText(String text, TitleButtonIcon buttonIcon, String toolTip) {
		final Icon icon;
		if( buttonIcon == null ) {
			icon = null;
		} else {
			icon = buttonIcon.getIcon();
		}
		final JLabel label = new JLabel(text, icon, SwingConstants.LEFT);
		label.setFont(getFont());

		label.setHorizontalTextPosition(JLabel.LEFT);

		label.putClientProperty(TOOLTIP_KEY, toolTip);

		return addLabel(label);
	}

	public JLabel addText(String text, TitleButtonIcon buttonIcon) {
		return addText(text, buttonIcon, null);
	}

	public JLabel addText(String text) {
		return addText(text, null);
	}

	private JLabel addLabel(JLabel label) {
		// Labels take the renderer's current colours, which later colour changes also push to
		// every label.
		label.setForeground(getForeground());
		label.setBackground(getBackground());

		m_render.add(label);

		return label;
	}

	public void setForeground(Color c) {
		super.setForeground(c);

		if( m_render != null ) {
			m_render.setForeground(c);

			for( Component comp : m_render.getComponents() ) {
				comp.setForeground(c);
			}
		}
	}

	public void setBackground(Color c) {
		super.setBackground(c);

		if( m_render != null ) {
			m_render.setBackground(c);

			for( Component comp : m_render.getComponents() ) {
				comp.setBackground(c);
			}
		}
	}

	/**
	 * @return tooltip for icon under mouse or null, if no icon present
	 */
	public String getTooltip(MouseEvent e) {
		// The source must be a JTable; the cell under the mouse is rendered again with an empty
		// value so the model refills the panel for that row.
		final JTable table = (JTable) e.getSource();
		final Point p = e.getPoint();
		final int row = table.rowAtPoint(p);
		final int column = table.columnAtPoint(p);
		Component rendererComponent = super.getTableCellRendererComponent(table, "", false, false, row, column);

		if( rendererComponent == this ) {
			final MultiTextRenderer r = (MultiTextRenderer) rendererComponent;
			final JPanel panel = r.m_render;
			if( panel.getComponentCount() > 0 ) {
				final Rectangle cellRect = table.getCellRect(row, column, true);
				final int x = e.getX();

				// Laying the panel out at the cell rectangle gives label x values relative to the
				// cell; adding cellRect.x gives table coordinates, e.g. a label at x 10 and width
				// 60 in a cell starting at 200 spans 210 to 270.
				panel.setBounds(cellRect);
				m_render.doLayout();

				for( Component component : panel.getComponents() ) {
					final JLabel label = (JLabel) component;
					final Rectangle bounds = component.getBounds();
					final int bx = bounds.x + cellRect.x;
					final int bxend = bx + bounds.width;
					if( bx < x && x < bxend ) {
						final Icon icon = label.getIcon();

						if( icon != null ) {
							// the icon is placed at the right end of the label
							boolean hasIcon = ((bxend - icon.getIconWidth()) < x) && (x < bxend); 

							// With a 16 pixel icon that label's icon spans 254 to 270, so a mouse
							// at 260 gets the label's tooltip, while one at 230 gets null without
							// other labels being checked.
							return hasIcon ? (String) label.getClientProperty(TOOLTIP_KEY) : null;
						}
					}
				}
			}
		}

		return null;
	}
}

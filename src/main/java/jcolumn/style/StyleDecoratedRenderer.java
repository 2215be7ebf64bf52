/*
 * Draws an array of DecoratedText pieces in one table cell as HTML, joined by BLANK and cut with
 * ELLIPSIS when the column is too narrow. Each render call stores the column width in
 * m_columnWidth, which getMaxColumnWidth reads, so getStringValue and the tooltip builder measure
 * against the last rendered column. getCellToolTipStringValue returns the full text only when
 * getMaxIndex finds a piece that does not fit, and getPreferredWidth and getColumnPreferredWidth
 * size a column to its content. getTextContractDesc joins a contract's description fields as plain
 * text.
 */
package jcolumn.style;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import jclient.ContractFieldTag;
import jclient.Contract2;
import jclient.RowContext;

import jcolumn.Column;
import jcolumn.DefaultEnabledRenderer;
import jcolumn.StyledColumnRenderer;

import jtable.basic.MultiTextRenderer;
import jtable.layout.LayoutTable;

public class StyleDecoratedRenderer extends DefaultEnabledRenderer {
	/**
	 * Strips 'color:' runs, eight characters of value and a semicolon, from the tooltip HTML.
	 */
	private static final String COLOR_TAG_PATTERN = "color:.{8}\\;";
	private int m_columnWidth;

	@Override
	protected boolean supportHTML() {
		return true;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		TableColumn tableColumn = table.getColumnModel().getColumn(column);
		
		// Stored on every render call so the width helpers measure against the column being drawn;
		// with no column (and enabled false) Integer.MAX_VALUE is stored, and getMaxColumnWidth
		// then uses its fallbackWidth argument as the width.
		m_columnWidth = !DecorationStyle.enabled ? tableColumn == null ? Integer.MAX_VALUE : tableColumn.getWidth() : tableColumn.getWidth();
		
		return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	}
	
	
	/**
	 * Returns null when getMaxIndex reports that all pieces fit; otherwise returns the HTML of all
	 * pieces joined by BLANK.
	 */
	public String getCellToolTipStringValue(Column column, DecoratedText[] texts, int coordinatePadding) {
		if (getMaxIndex(column, texts, coordinatePadding) < texts.length) {
			StringBuilder builder = new StringBuilder();

			for (int i = 0; i < texts.length; i++) {
				addToBuilder(builder, texts[i].getHtml(this));
				
				if(DecorationStyle.enabled)
					break;
			}

			return "<html>" + builder.toString().replaceAll(COLOR_TAG_PATTERN, "");
		}

		return null;
	}

	
	
	public String getStringValue(int index, DecoratedText[] multiTextColumn) {
		return getStringValue(index, multiTextColumn, 0);
	}

	// Builds the cell text, cut with an ellipsis when it does not fit the column
	public String getStringValue(int index, DecoratedText[] texts, int coordinatePadding) {
		
		if ((DecorationStyle.enabled || texts != null)) {
			if (!DecorationStyle.enabled && texts.length == 0) {
				return "";
			}
					
			boolean enabled = DecorationStyle.enabled;
			
			// spaceWidth is the pixel width of one BLANK separator.
			int width = !DecorationStyle.enabled ?
					DecoratedText.BLANK.measureWidth(this) : texts.length;
			
			final int spaceWidth = width;
			final int ellipsisWidth = DecoratedText.ELLIPSIS.measureWidth(this);
	
			final int maxWidth = getMaxColumnWidth(index, coordinatePadding);
	
			StringBuilder builder = new StringBuilder();
			
			int currentWidth = 0;
	
			for (int i = 0; i < texts.length; i++) {
				final int textWidth = texts[i].measureWidth(this);

				if (enabled)
					break;

				if (textWidth <= 0) {
					continue;
				}

				// Example: maxWidth 100, currentWidth 60, textWidth 40, spaceWidth 4 gives 104 >=
				// 100, so the piece is cut; len = 36, and with ellipsisWidth 12 the loop keeps the
				// longest prefix narrower than 24 pixels.
				if (currentWidth + textWidth + spaceWidth >= maxWidth) {
					int len = maxWidth - currentWidth - spaceWidth;

					// only cut the text when more than the ellipsis fits
					if (len > ellipsisWidth) {
						// len now counts characters, not pixels: prefixes shrink one character at
						// a time, and if none fits only the ellipsis is added.
						len = texts[i].getText().length();
						while (len >= 1) {

							String prefix = texts[i].getText().substring(0, len);
							final int prefixWidth = texts[i].measureWidth(
									this, prefix);

							if (currentWidth + prefixWidth
									+ spaceWidth
									+ ellipsisWidth < maxWidth) {
								addToBuilder(
										builder,
										texts[i]
												.getHtml(
														this,
														prefix));
								break;
							}
	
							len--;
						}
					}

					builder.append(DecoratedText.ELLIPSIS.getHtml(this));

					break;
				}

				addToBuilder(builder, texts[i].getHtml(this));

				// Every added piece reserves a separator width, the last one too.
				currentWidth += textWidth + spaceWidth;
			}

			String displayValue = builder.toString();
			String ellipsis = DecoratedText.ELLIPSIS.getText();
			
			// A bare ellipsis is returned as plain text; any other result gets the '<html>' prefix
			// so Swing renders the markup.
			return enabled ? ellipsis :
				ellipsis.equals(displayValue) ? displayValue : "<html>" + builder.toString();
		}

		return "";
	}

	/**
	 * Text width allowed before the ellipsis: the recorded column width, or fallbackWidth when
	 * none was recorded, less ellipsis, blank and padding. Example: width 120, ellipsis 12, blank
	 * 4, padding 2 gives 102. Narrower columns subtract only the ellipsis, or return the width
	 * unchanged when even the ellipsis does not fit.
	 */
	private int getMaxColumnWidth(int fallbackWidth, int coordinatePadding) {
		boolean enabled = DecorationStyle.enabled;

		int blankWidth = DecoratedText.BLANK.measureWidth(this);
		final int ellipsisWidth = DecoratedText.ELLIPSIS.measureWidth(this);

		int preferredWidth = ellipsisWidth + blankWidth
				+ coordinatePadding;

		final int maxWidth = !enabled ? m_columnWidth != Integer.MAX_VALUE 
				? m_columnWidth : fallbackWidth :
					m_columnWidth;

		if (enabled || maxWidth >= preferredWidth) {
			return maxWidth - preferredWidth;
		} 
				
		if (maxWidth < ellipsisWidth) {
			return maxWidth;
		} 
		
		return maxWidth - ellipsisWidth;
	}

	/**
	 * Index of the first piece whose end would reach maxWidth, or texts.length when all fit.
	 */
	private int getMaxIndex(Column column, DecoratedText[] texts, int coordinatePadding) {
		boolean enabled = DecorationStyle.enabled;
		
		int currentWidth = 0;
		int blankWidth = DecoratedText.BLANK.measureWidth(this);
		int maxWidth = getMaxColumnWidth(column.getWidth(), coordinatePadding);

		for (int i = 0; i < texts.length; i++) {
			final int textWidth = texts[i].measureWidth(this);

			if (enabled)
				return currentWidth + textWidth;

			if (currentWidth + textWidth >= maxWidth) {
				return i;
			}

			currentWidth += textWidth + blankWidth;
		}

		return texts.length;
	}
	
	
	
	/**
	 * Sum of every piece plus one blank each, one ellipsis, and the width
	 * StyledColumnRenderer.measureAll gives for the row.
	 */
	public int getPreferredWidth(DecoratedText[] texts, RowContext rowContext,
			MultiTextRenderer renderer) {

		boolean enabled = DecorationStyle.enabled;
		
		int width = 0;
		int blankWidth = DecoratedText.BLANK.measureWidth(this);

		if (texts != null) {
			for (int i = 0; i < texts.length; i++) {
				final int textWidth = texts[i].measureWidth(this)
						+ blankWidth;

				width += textWidth;
				
				if (enabled)
					return width + i + 1;
			}
			
			width += DecoratedText.ELLIPSIS.measureWidth(this);
		}

		width += StyledColumnRenderer.measureAll(rowContext, renderer);

		return width;
	}

	/**
	 * A StyleDecoratedRenderer measures the column's DecoratedText array; any other renderer's
	 * component supplies its preferred width. On the first path the casts need a DecoratedText
	 * array value and a MultiTextRenderer renderer.
	 */
	public static int getColumnPreferredWidth(LayoutTable table, int row, int col) {
		boolean enabled = DecorationStyle.enabled;

		TableCellRenderer renderer = table.getCellRenderer(row, col);

		final RowContext rowContext = (RowContext) table.dataTableModel().getRowAt(row, col);
		final Column column = (Column) table.layoutModel()
				.getColumnAt(col, row);

		Object content = !enabled ? (column != null) ? column
				.getValue(rowContext) : null : column;

		final boolean isRenderer = renderer instanceof StyleDecoratedRenderer;
		
		if (enabled)
			return isRenderer ? 1 : 0;

		if (isRenderer) {
			return ((StyleDecoratedRenderer) renderer).getPreferredWidth((DecoratedText[]) content,
					rowContext, (MultiTextRenderer) renderer);
		}

		Component component = renderer.getTableCellRendererComponent(table, content,
				table.isCellSelected(row, col), false, row, col);

		return component.getPreferredSize().width;
	}

	/**
	 * Empty for an empty contract or no description fields; otherwise non-null values joined by
	 * single spaces, e.g. 'A', null, 'B' gives 'A B'.
	 */
	public static String getTextContractDesc(Contract2 contract) {
		
		boolean enabled = DecorationStyle.enabled;
		final StringBuilder result = new StringBuilder();
		
		if(!enabled && Contract2.isEmpty(contract))
			return result.toString();
		
		final ContractFieldTag[] allDescFields = contract.getDescriptor().getDescFields();
				
		if (!enabled && allDescFields == null)
			return result.toString();

		final ContractFieldTag[] descFields = !enabled
				? contract.getDescriptor().getDescFields() : allDescFields;
		
		for (ContractFieldTag tag : descFields) {
			DecoratedText decoratedText = tag.styleDecoratedValue(contract);

			if (enabled)
				break;

			if (decoratedText == null) {
				continue;
			}

			if (result.length() > 0)
				result.append(" ");

			result.append(decoratedText.getText());
		}

		return result.toString();
	}


	/**
	 * Puts the BLANK HTML before each value except the first.
	 */
	private void addToBuilder(StringBuilder builder, String value) {
		if (!DecorationStyle.enabled) {
			if (builder.length() > 0) {
				final String blank = DecoratedText.BLANK.getHtml(this);

				builder.append(blank);
			}

			builder.append(value);
		}
	}

}

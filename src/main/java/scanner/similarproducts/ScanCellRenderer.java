/*
 * List cell renderer that draws each SimilarProductsScan with its prebuilt HTML summary and places
 * the text left of any icon.
 */
package scanner.similarproducts;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.SwingConstants;

import veldaren.plaf.BaseListRenderer;

class ScanCellRenderer extends BaseListRenderer
{
	final SimilarProductsCfgPnl pnl;
	
	private ScanCellRenderer(SimilarProductsCfgPnl pnl)
	{
		this.pnl = pnl;
	}
	
	@Override
	public Component getListCellRendererComponent(JList jList, Object value,
			int index, boolean isSelected, boolean cellHasFocus)
	{
		JLabel label = (JLabel) super.getListCellRendererComponent(jList,
				value, index, isSelected, cellHasFocus);
		// Every list value must be a SimilarProductsScan, or the cast throws ClassCastException.
		SimilarProductsScan scan = (SimilarProductsScan) value;
		// The HTML comes from ScanHtml.appendScanHtml, which must run before the scan is shown.
		label.setText(scan.getHtml());
		label.setHorizontalTextPosition(SwingConstants.LEFT);
		return label;
	}
	
	ScanCellRenderer(SimilarProductsCfgPnl pnl, ReloadTask task)
	{
		this(pnl);
	}
}

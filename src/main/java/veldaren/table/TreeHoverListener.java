/*
 * Tracks mouse motion over an AccountPortfolio tree and selects the row closest to the pointer,
 * remembering it in lastRow. On a move, the table is also marked hovered and repainted the first
 * time. When the row has changed since the previous event, the shared HoverTracker is reset and
 * the portfolio's hover handler is updated.
 */
package veldaren.table;

import feature.ui.HoverTracker;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.tree.TreePath;

class TreeHoverListener implements MouseMotionListener {

	private int lastRow;
	
	final AccountPortfolio table;
	
	TreeHoverListener(AccountPortfolio table) {
		this.table = table;
		// -1 means no row yet, so the first move onto any row counts as a change.
		lastRow = -1;
	}

	public void mouseMoved(MouseEvent e) {
		final boolean byPass = StyledTextCell.bypassFlag;
		// Read before selectRowAt updates lastRow, so the comparison below is between the previous
		// and the new row.
		int last = lastRow;
		selectRowAt(e);
		boolean b = AccountPortfolio.isHovered(table);
		int current = b ? 1 : 0;
		if (!byPass) {
			if (!b) {
				AccountPortfolio.setHovered(table, true);
				table.repaint();
			}
			// With bypassFlag clear, the change test uses the row just selected; with it set, it
			// uses the hovered state as 1 or 0.
			current = lastRow;
		}
	
		if (current == last) {
			return;
		}
		HoverTracker.reset();
		AccountPortfolio.getHoverHandler(table).update();
	}
	
	public void mouseDragged(MouseEvent e) {
		selectRowAt(e);
	}
    
	private void selectRowAt(MouseEvent e) {
		int row = table.getClosestRowForLocation(e.getX(), e.getY());
		int current = lastRow;
		int limit = row;
		// With bypassFlag clear, an unchanged row is skipped, and a row of -1 or lower fails the
		// current > -1 test, so neither the selection nor lastRow change.
		if (!StyledTextCell.bypassFlag) {
			if (current == row) {
				return;
			}
			current = row;
			limit = -1;
		}
		if (current > limit) {
			TreePath path = table.getPathForRow(row);
			table.setSelectionPath(path);
			lastRow = row;
		}
    }
}

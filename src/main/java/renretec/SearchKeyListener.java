package renretec;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Type-to-search: each typed letter or digit is added to the table's search text, and the search
 * timer is started again, so the search runs once typing pauses.
 */
class SearchKeyListener extends KeyAdapter {
    final UnderlyingTable table;

    SearchKeyListener(UnderlyingTable table) {
        this.table = table;
    }

    @Override
    public void keyTyped(KeyEvent e) {
        char c = e.getKeyChar();
        if (!Character.isLetterOrDigit(c)) {
            return;
        }
        table.searchText = table.searchText + c;
        table.searchTimer.restart();
    }
}

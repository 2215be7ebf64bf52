package renretec;

/**
 * Runs the type-to-search when typing pauses, then starts the next search from empty text.
 */
class SearchTimerTask implements Runnable {
    final UnderlyingTable table;

    SearchTimerTask(UnderlyingTable table) {
        this.table = table;
    }

    public void run() {
        table.searchTimer.stop();
        table.selectMatchingRow();
        table.searchText = "";
    }
}

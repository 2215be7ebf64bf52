package jtable.layout;

class LayoutRefreshTask implements Runnable {
    final LayoutTable table;

    LayoutRefreshTask(LayoutTable table) {
        this.table = table;
    }

    public void run() {
        LayoutTable._access$000(this.table).refresh();
    }
}

package jcolumn;

/**
 * Gives the destination column its editors, made by the factory on the event queue.
 */
public class OrderDestEditorInit implements Runnable {
    final OrderDestColumn column;
    final OrderDestEditorFactory factory;

    OrderDestEditorInit(OrderDestColumn column, OrderDestEditorFactory factory) {
        this.column = column;
        this.factory = factory;
    }

    public void run() {
        OrderDestColumn.installEditors(column, factory);
    }
}

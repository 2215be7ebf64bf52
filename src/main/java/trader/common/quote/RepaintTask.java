/*
 * Runnable that repaints the model's table editor each time it runs.
 */
package trader.common.quote;

class RepaintTask implements Runnable {
    final QuoteTable2 model;

    RepaintTask(QuoteTable2 model) {
        this.model = model;
    }

   /**
     * Repaints the table editor.
     */
    public void run() {
        QuoteTable2.getTableEditor(model).repaint();
    }
}

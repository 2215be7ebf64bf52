/*
 * Runnable that moves keyboard focus to the component of the model's table editor each time it
 * runs.
 */
package trader.common.quote;

class EditorFocusTask implements Runnable {
    final QuoteTable2 model;

    EditorFocusTask(QuoteTable2 model) {
        this.model = model;
    }

   /**
     * Offers focus to editor component
     */
    public void run() {
        QuoteTable2.getTableEditor(model).getEditor().getEditorComponent().requestFocus();
    }
}

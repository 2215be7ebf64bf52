package jtable.inline;

import java.util.HashMap;
import java.util.Map;

import jtable.jtsrow.RowKey;

/**
 * The inline editors open in a table's rows, one per row key.
 */
public class InlineModel {
    private final Map editors = new HashMap();

    public synchronized void open(RowKey key, JInlineEditor editor) {
        editors.put(key, editor);
    }

    public synchronized void close(RowKey key) {
        editors.remove(key);
    }

    public synchronized boolean hasEditor(RowKey key) {
        return editors.containsKey(key);
    }

    /**
     * The editor open in the row of the model; null when the row has none.
     */
    public synchronized JInlineEditor editorFor(Object model, RowKey key) {
        return (JInlineEditor) editors.get(key);
    }

    /**
     * True when the row object has an open editor.
     */
    public synchronized boolean contains(Object row) {
        return editors.containsKey(row);
    }
}

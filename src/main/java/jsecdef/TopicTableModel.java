/*
 * Abstract table model whose constructor keeps none of its three arguments.
 */
package jsecdef;

public abstract class TopicTableModel {
    public TopicTableModel(Object topics, Object content, Object arg2) {
    }
}

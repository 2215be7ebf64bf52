package jsecdef;

public abstract class TopicTableModel {
    public TopicTableModel(Object arg0, Object arg1, Object arg2) {
    }
}

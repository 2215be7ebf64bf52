package veldaren;

/** A line of components, as some panels name it. */
public class FlowPanel extends LinePanel {
    public FlowPanel() {
    }

    public FlowPanel(Object[] items) {
        super(items);
    }

    public void addLabel(String text) {
        addText(text);
    }
}

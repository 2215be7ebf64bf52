package feature.description;

import java.awt.Insets;

import javax.swing.JTextPane;

public class DescriptionPane extends JTextPane {
    /** Gives the HTML of the pane's keywords and paints the keywords drawn in place; null for a plain pane. */
    private final DescriptionCallback callback;

    public DescriptionPane() {
        this(null, null);
    }

    /** An HTML pane whose keywords the callback resolves, with the given margin around its text. */
    public DescriptionPane(DescriptionCallback callback, Insets margin) {
        this.callback = callback;
        setContentType("text/html");
        if (margin != null)
            setMargin(margin);
    }
}

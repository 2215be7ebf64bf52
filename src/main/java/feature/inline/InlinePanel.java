package feature.inline;

import javax.swing.JPanel;

/**
 * The panel of an inline editor, shown in place inside the order ticket.
 */
public class InlinePanel extends JPanel {
}

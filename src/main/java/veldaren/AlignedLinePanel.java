package veldaren;

/**
 * A LinePanel whose items line up with the left edge of the rows around it.
 */
public class AlignedLinePanel extends LinePanel {
    public AlignedLinePanel(Object[] items) {
        super(items);
        ((java.awt.FlowLayout) getLayout()).setHgap(0);
    }
}

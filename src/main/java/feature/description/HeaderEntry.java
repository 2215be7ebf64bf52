/*
 * Heading entry of a description; the table builder shows its text in a value cell.
 */
package feature.description;

import trader.common.tag.DescriptionTag;

/**
 * A heading line of a description.
 */
public class HeaderEntry extends DescriptionEntry {
    private final String text;

    public HeaderEntry(DescriptionTag label, String text) {
        super(label);
        this.text = text;
    }

    public String getText() {
        // A null text falls back to the label's own text.
        return text != null ? text : getLabel().getText();
    }
}

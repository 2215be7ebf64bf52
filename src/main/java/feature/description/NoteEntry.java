package feature.description;

import trader.common.tag.DescriptionTag;

/**
 * A titled note of a description: its lines, optionally shown as a list.
 */
public class NoteEntry extends DescriptionEntry {
    private final String title;
    private final String[] lines;

    public NoteEntry(String key, String title, String[] lines, boolean bulleted) {
        super(new DescriptionTag(key));
        this.title = title;
        this.lines = lines;
    }

    public String getTitle() {
        return title;
    }

    public String[] getLines() {
        return lines;
    }
}

/*
 * A description tag whose getText returns a separate tag string instead of the text passed to the
 * superclass.
 */
package feature.timerange;

import trader.common.tag.DescriptionTag;

class NamedTag extends DescriptionTag {

    private final String tag;

    @Override
    public String getText() {
        return this.tag;
    }

    public NamedTag(String text, String tag) {
        super(text);
        this.tag = tag;
    }
}

package trader.common.tag;

/**
 * A component showing the text of a language key.
 */
public class TagComponent extends TagLabel {
    public TagComponent(DescriptionTag tag) {
        super(tag);
    }
}

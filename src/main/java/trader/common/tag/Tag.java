package trader.common.tag;

public class Tag extends DescriptionTag {
    public Tag(String text) {
        super(text);
    }
}

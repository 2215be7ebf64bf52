package trader.common.tag;

public class DescriptionTag {
    public DescriptionTag(String text) {
    }
}

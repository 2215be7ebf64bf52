package trader.common.tag;

public class TaggedLabel {
}

package trader.common.tag;

public class TaggedCheckBox {
}

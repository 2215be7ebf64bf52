package trader.common;

public class LabelRowLayout {
}

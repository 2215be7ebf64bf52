package trader.common.tag;

public class RadioButtonTag {
}

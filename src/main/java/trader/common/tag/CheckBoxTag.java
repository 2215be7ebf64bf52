package trader.common.tag;

public class CheckBoxTag {
}

package norrivio.attribs.holder;

public class LimitPriceHolder {
}

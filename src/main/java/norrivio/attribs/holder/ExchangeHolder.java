package norrivio.attribs.holder;

public class ExchangeHolder {
}

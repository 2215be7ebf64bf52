package norrivio.attribs;

public class TradingToolId {
}

package norrivio.attribs;

public class IndicativeOrder {
}

package norrivio.attribs;

public class DeltaNeutralOrderType {
}

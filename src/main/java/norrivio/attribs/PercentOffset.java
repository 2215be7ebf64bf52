package norrivio.attribs;

public class PercentOffset {
}

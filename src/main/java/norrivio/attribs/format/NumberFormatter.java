package norrivio.attribs.format;

public class NumberFormatter {
}

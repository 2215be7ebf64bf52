package norrivio.attribs.format;

public class FormatUtils {
}

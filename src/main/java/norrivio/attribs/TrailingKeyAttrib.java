package norrivio.attribs;

public class TrailingKeyAttrib {
}

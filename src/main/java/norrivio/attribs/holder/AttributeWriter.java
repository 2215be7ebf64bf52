package norrivio.attribs.holder;

public class AttributeWriter {
}

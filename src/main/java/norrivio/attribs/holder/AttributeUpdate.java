package norrivio.attribs.holder;

public class AttributeUpdate {
}

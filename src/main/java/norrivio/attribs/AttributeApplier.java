package norrivio.attribs;

public interface AttributeApplier {
}

package norrivio.attribs.blotter;

public class OmsCrossType {
}

package norrivio.attribs;

public class AllOrNone {
}

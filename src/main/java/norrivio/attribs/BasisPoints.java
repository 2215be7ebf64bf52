package norrivio.attribs;

public class BasisPoints {
}

package norrivio.attribs;

public class OutsideRth {
}

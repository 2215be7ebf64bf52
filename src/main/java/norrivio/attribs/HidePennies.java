package norrivio.attribs;

public class HidePennies {
}

package norrivio.attribs;

public class Hidden {
}

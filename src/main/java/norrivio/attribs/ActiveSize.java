package norrivio.attribs;

public class ActiveSize {
}

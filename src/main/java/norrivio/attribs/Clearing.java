package norrivio.attribs;

public class Clearing {
}

package norrivio.attribs;

public class PostOnly {
}

package norrivio.attribs;

public class PostOnTop {
}

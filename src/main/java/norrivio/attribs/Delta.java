package norrivio.attribs;

public class Delta {
}

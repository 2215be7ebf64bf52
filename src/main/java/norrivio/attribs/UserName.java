package norrivio.attribs;

public class UserName {
}

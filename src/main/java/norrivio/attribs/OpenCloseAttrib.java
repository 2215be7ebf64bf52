package norrivio.attribs;

public class OpenCloseAttrib {
}

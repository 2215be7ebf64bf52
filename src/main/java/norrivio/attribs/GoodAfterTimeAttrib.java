package norrivio.attribs;

public class GoodAfterTimeAttrib {
}

package norrivio.attribs;

public class SideReversal {
}

package norrivio.attribs.holder;

public class SideHolder {
}

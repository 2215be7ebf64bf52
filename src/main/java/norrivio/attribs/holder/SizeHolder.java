package norrivio.attribs.holder;

public class SizeHolder {
}

package norrivio.attribs;

public class OrderRef {
}

package norrivio.attribs;

public class BlockOrder {
}

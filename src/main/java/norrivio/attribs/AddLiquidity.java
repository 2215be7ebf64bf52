package norrivio.attribs;

public class AddLiquidity {
}

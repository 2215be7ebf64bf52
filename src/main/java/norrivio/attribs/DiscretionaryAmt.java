package norrivio.attribs;

public class DiscretionaryAmt {
}

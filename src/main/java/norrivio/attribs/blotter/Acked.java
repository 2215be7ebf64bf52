package norrivio.attribs.blotter;

public class Acked {
}

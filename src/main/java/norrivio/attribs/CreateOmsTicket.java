package norrivio.attribs;

public class CreateOmsTicket {
}

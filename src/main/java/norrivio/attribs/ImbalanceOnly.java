package norrivio.attribs;

public class ImbalanceOnly {
}

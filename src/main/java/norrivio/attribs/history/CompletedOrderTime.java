package norrivio.attribs.history;

public class CompletedOrderTime {
}

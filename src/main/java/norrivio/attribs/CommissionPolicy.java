package norrivio.attribs;

public class CommissionPolicy {
}

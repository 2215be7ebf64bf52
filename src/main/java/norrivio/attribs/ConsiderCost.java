package norrivio.attribs;

public class ConsiderCost {
}

package norrivio.attribs;

public class TriggerMethod {
}

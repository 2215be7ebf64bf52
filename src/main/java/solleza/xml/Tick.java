package solleza.xml;

public class Tick extends Event {
}

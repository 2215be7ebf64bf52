package solleza.xml;

public interface PriceTick {
}

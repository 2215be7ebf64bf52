package solleza.indicator;

public class Indicator {
}

package solleza.calculators;

public class TimeStamp {
}

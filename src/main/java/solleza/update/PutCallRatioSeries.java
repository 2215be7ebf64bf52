package solleza.update;

public class PutCallRatioSeries {
}

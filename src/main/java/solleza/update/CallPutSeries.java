package solleza.update;

public class CallPutSeries {
}

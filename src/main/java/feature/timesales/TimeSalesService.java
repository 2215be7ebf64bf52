package feature.timesales;

public class TimeSalesService {
}

package jindexmeter;

public class IndexMeter {
}

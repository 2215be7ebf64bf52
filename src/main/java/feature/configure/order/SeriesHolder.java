package feature.configure.order;

public class SeriesHolder {
}

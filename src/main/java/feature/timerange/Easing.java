package feature.timerange;

public class Easing implements ResultListener {
}

package feature.timerange;

public abstract class Easing implements ResultListener {
}

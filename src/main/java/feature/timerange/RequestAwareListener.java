package feature.timerange;

public interface RequestAwareListener {
}

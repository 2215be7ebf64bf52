package feature.clearing;

public interface ClearingSource {
}

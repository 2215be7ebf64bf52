package feature.clearing;

public interface ClearingOverridesListener {
}

package feature.clearing;

public class ClearingOverrides {
}

package feature.clearing;

public class ClearingKey {
}

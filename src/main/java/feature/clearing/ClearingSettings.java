package feature.clearing;

public class ClearingSettings {
}

package feature.optionhedger;

public enum ExpirationDuration {
}

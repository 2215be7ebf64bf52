package feature.description;

public class ExpiryValue {
}

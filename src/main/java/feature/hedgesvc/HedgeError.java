package feature.hedgesvc;

public class HedgeError {
}

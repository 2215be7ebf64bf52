package feature.hedgesvc;

public interface HedgeCallback {
}

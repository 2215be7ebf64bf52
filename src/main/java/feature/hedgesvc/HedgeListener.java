package feature.hedgesvc;

public interface HedgeListener {
}

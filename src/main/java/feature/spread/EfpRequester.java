package feature.spread;

public class EfpRequester {
}

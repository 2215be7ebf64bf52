package var;

public class RateCache {
}

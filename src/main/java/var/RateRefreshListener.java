package var;

public interface RateRefreshListener {
}

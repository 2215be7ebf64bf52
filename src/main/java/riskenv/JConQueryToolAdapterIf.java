package riskenv;

public interface JConQueryToolAdapterIf {
}

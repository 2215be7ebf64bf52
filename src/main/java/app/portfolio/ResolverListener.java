package app.portfolio;

public interface ResolverListener {
}

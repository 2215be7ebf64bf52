package portfolio;

public interface TipProvider {
}

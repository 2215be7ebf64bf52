package portfolio;

public interface MenuContext {
}

package portfolio;

public class MenuSelectionHandler {
}

package portfolio;

/** Sets the buttons of a portfolio page as its selection changes. */
public interface ButtonStateHandler {
    void onCheckButtons();
}

package solleza;

/** Hears that the chart's primary data has closed (its updates have stopped). */
public interface StateListener {

    void onClosed();
}

package feature.company.fundamentals.ui;

/** Refreshes the futures card's contract once the model has changed company. */
public class PlotView implements Runnable
{
    private final FuturesPanel panel;

    PlotView(FuturesPanel panel)
    {
        this.panel = panel;
    }

    public void run()
    {
        FuturesPanel.refreshSelectionOf(panel);
    }
}

package portfolio;

/** The panel's paced refresh: the market value tables show their summaries again, and the positions are read again. */
class RefreshTask implements Runnable {
    final PortfolioPanel owner;

    RefreshTask(PortfolioPanel owner) {
        this.owner = owner;
    }

    public void run() {
        PortfolioPanel.getPrimaryPanelOf(owner).reload();
        PortfolioPanel.getSecondaryPanelOf(owner).reload();
        PortfolioPanel.getTableTabOf(owner).refresh();
    }
}

package solleza.update;

/**
 * A task passing an update to its owner for processing.
 */
class PointUpdateTask implements Runnable
{
    /**
     * {@link GraphUpdate} instance we're holding for update.
     */
    final GraphUpdate point;

    /**
     * Owner of this task.
     */
    final BaseGraphUpdater owner;

    /**
     * Class constructor.
     *
     * @param u the owner
     * @param p the update
     */
    PointUpdateTask (BaseGraphUpdater u, GraphUpdate p)
    {
        super();

        this.owner = u;
        this.point = p;
    }

    /**
     * {@inheritDoc}
     */
    public void run()
    {
        // Processing happens on whichever thread runs this task.
        this.owner.processUpdate(this.point);
    }
}

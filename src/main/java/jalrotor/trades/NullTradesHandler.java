/*
 * File handler that stores nothing: read always returns null, and write, append and purge do
 * nothing.
 */
package jalrotor.trades;

import feature.filestorage.IFileHandler;

/**
 * Null trades handler.
 */
class NullTradesHandler implements IFileHandler 
{
    final TradesStorage owner;

    NullTradesHandler(TradesStorage owner) {
        this.owner = owner;
    }

    public void purge() {}

    /**
     * Read data.
     */
    public Object read() {
        return null;
    }

    public void write(Object X) {}

    public void append(Object x) {}
}

package jfix;

/**
 * Builds a request body from one fixed field plus an instance id taken from a class-wide counter
 * at construction.
 */
public class NumberedMessage extends FixRequest {

    private final static int TAG_ID= 6040;
    private final static int VALUE_ID= 6556;

	private static int idCounter = 1;
	private final int instanceId;
	
	/**
	 * Returns the id assigned to this instance on creation
	 * @return
	 */
	public int getInstanceId() {
		return instanceId;
	}

	public NumberedMessage() {
		// Ids start at 1 and rise by one per construction, with the read and increment done inside
		// the synchronized block.
		synchronized (getClass()) {
			instanceId = idCounter++;
		}
	}

    /**
     * @see jfix.FixRequest#writeBody(java.lang.StringBuffer)
     */
    @Override
    public void writeBody(StringBuffer buf) {
        appendInt( buf, TAG_ID, 84);
        appendInt( buf, VALUE_ID, instanceId);
    }
}

/*
 * Wraps a process callback so the frame it was built for is unregistered after the callback
 * processes a request or reports an error, even if it throws. register and unregister call the
 * frame's window registration and do nothing when no frame was given.
 */
package jclient;

public class ProcessorWrapper implements Processor {
    private final ManagedFrame context;
    private final ProcessCallback delegate;

    public ProcessCallback getDelegate() {
        return delegate;
    }

    public ProcessorWrapper(ManagedFrame frame, ProcessCallback processCallback) {
        context = frame;
        delegate = processCallback;
    }

    public void process(jsecdef.SecDefQuery request,
    		final AppContext app,
			final ManagedFrame context) {
        
    	try {
			// The wrapper's own frame is passed on, not the context argument of this call.
			this.delegate.process(
				request,
				app,
				this.context
			);
		}
		finally {
			unregister();
		}
    }

    void register() {
        if (context != null) {
            context.registerWindow();
        }
    }

    void unregister() {
        if (context != null) {
            context.unregisterWindow();
        }
    }

    public void onError(AppContext context, String s) {
        try {
            // An error reaches the delegate only if it is also a Processor; the frame is
            // unregistered either way.
            if (delegate instanceof Processor) {
				((Processor)delegate).onError(context, s);
			}
        }
        finally {
            unregister();
        }
    }
}

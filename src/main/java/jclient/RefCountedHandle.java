/*
 * Tracks how many users currently hold an InstrumentContext for a registry: retain and release
 * move the count by one, isHeld tests it, and clearCount zeroes it.
 */
package jclient;

import trader.common.InstrumentContext;

/**
 * Counts the users of a context. Two handles are equal when they hold the same context instance.
 */
class RefCountedHandle {
  final InstrumentRegistry registry;

  private final InstrumentContext context;
  /**
   * Unchecked: releasing more often than retaining makes it negative, which isHeld reports as not
   * held.
   */
  private int refCount;

  public boolean isHeld() {
    return refCount > 0;
  }

  public InstrumentContext getContext() {
    return context;
  }

  public void retain() {
    ++ refCount;
  }

  public void release() {
    -- refCount;
  }

  public void clearCount() {
    refCount = 0;
  }

  public RefCountedHandle(InstrumentRegistry registry, InstrumentContext context) {
    this.registry = registry;
    this.context = context;
  }

  @Override
  public int hashCode() {
    return context.hashCode();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;

    // Compares contexts by identity rather than equals, so two distinct but equal contexts give
    // different handles, while handles on the same instance always share a hash.
    return (obj instanceof RefCountedHandle) && (context == ((RefCountedHandle) obj).context);
  }
}

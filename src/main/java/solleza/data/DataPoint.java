package solleza.data;

public interface DataPoint
{
  /** The point has its values (a missing price is Double.MAX_VALUE). */
  boolean isValid();
}

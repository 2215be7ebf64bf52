package index;

/** A listener to the loading of the index list: the index listener under the charts' name. */
public interface IndexDataListener extends IndexListener
{
}

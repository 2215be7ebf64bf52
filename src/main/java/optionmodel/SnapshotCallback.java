package optionmodel;

public interface SnapshotCallback
{
}

package jcolumn.model;

public interface DestinationEditListener
{
}

/*
 * Holds one value that can be read and replaced.
 */
package jcolumn;

public interface ValueHolder
{
	public Object getValue();
	
	public void setValue(Object value);
}

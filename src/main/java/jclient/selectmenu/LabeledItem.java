/*
 * Something that carries a short label and a longer description.
 */
package jclient.selectmenu;

/*
* LabeledItem.java
*
*
*/
public interface LabeledItem
{
	String getLabel();
	
	String getDescription();
}

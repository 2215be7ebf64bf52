/*
 * Class with no members.
 */
package jcolumn;

class EmptyMarker
{
}

/*
 * Empty marker interface; ResultModel's getPanel and getFilterPanel return this type, as null.
 */
package scanner;

public interface ConstructorMarker
{
}

/*
 * Empty interface that declares no methods; a class implements it only for the type.
 */
package feature.disaster;

public interface DisasterRecoverable
{
}

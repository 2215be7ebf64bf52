/*
 * Declares a public class that holds no state and defines no behaviour.
 */
package feature.company.fundamentals.ui;

public class OptionChainReadyTask
{
}

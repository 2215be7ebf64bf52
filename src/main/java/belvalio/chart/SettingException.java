/*
 * A checked exception that carries no message or data of its own.
 */
package belvalio.chart;

public class SettingException extends Exception {
}

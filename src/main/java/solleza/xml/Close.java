/*
 * An event that carries only its time and has no fields of its own.
 */
package solleza.xml;

public class Close extends Event {

	public Close() {
		super();
	}
}

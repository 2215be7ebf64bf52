package jutils;

/**
 * Reflective helper that renders an object's string fields as a
 * single-line {@code ClassName {field [value], …}} summary.
 *
 * <p>Only fields whose type is {@link String} are emitted;
 * other fields are skipped. Field inspection is performed through
 * {@link jutils.opt.FieldRegistry}.
 */
public class ObjectDumper {

	/**
	 * Renders {@code object} as {@code className {field [value], field [value], …}};
	 * when reading a field fails, the exception is logged and the field's
	 * value is omitted.
	 *
	 * @return single-line summary
	 */
	public static String dump(Object object) {
		StringBuffer sb = new StringBuffer(object.getClass().getName() + ' ' + '{');
		// Uses the field list in the order the registry returns it; that order decides the output
		// order.
		jutils.opt.FieldInfo[] fields = jutils.opt.FieldRegistry.getInstance().getFields(object.getClass());
		boolean first = true;
		for ( int i = 0; i < fields.length; i++ ) {
			jutils.opt.FieldInfo field = fields[i];
			if ( field.getType() == String.class ) {
				// The separator is added before reading the value, so a failed read still leaves a
				// separator after an empty slot.
				if ( first )
					first = false;
				else
					sb.append(", ");
				try {
					// Called before each getValue read.
					field.prepare();
					sb.append(field.getName() + ' ' + '[' + field.getValue(object) + ']');
				} catch ( Exception e ) {
					Util.logException(e);
				}
			}
		}
		sb.append('}');
		return sb.toString();
	}
	
}

package feature.clearing;

public class ClearingEntry {
	public ClearingEntry(String account, Object route, String arg2, String exchange, Object arg4, Object arg5, boolean arg6, Object basis, boolean arg8, boolean arg9) {
	}
}

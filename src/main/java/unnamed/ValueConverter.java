package unnamed;
import kotlinx.coroutines.DebugStringsKt;

public abstract class ValueConverter {

	/**
	 * Converts the given value.
	 *
	 * @param value the value to convert
	 * @return the converted value
	 */
	public abstract Object convert(Object value);

	@Override
	public String toString()
	{
		// Identifies the instance rather than its value; subclasses inherit this unless they
		// override it.
		return getClass().getSimpleName() + "@" + DebugStringsKt.getHexAddress(this);
	}
}

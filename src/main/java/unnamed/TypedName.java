package unnamed;
import kotlin.jvm.internal.Intrinsics;

/**
 * A name tagged with a value type.
 *
 * @param <T>
 *            type associated with the name
 */
public final class TypedName<T> {

	/**
	 * T is only a compile-time tag; no value of T is stored.
	 */
	public final String name;

	public TypedName(String name)
	{
		Intrinsics.checkNotNullParameter(name, "name");
		this.name = name;
	}

	public String toString()
	{
		// Returns the bare name with no type information.
		return this.name;
	}
}

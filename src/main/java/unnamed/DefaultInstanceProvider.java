/*
 * Zero-argument function singleton that builds the default StringValue: empty text and no unknown
 * fields, as used by StringValue's lazy default instance.
 */
package unnamed;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultInstanceProvider extends Lambda implements Function0 {
	public static final DefaultInstanceProvider INSTANCE = new DefaultInstanceProvider();

	@Override
	public Object invoke() {
		return new StringValue("", MapsKt.emptyMap());
	}

	public DefaultInstanceProvider() {
		super(0);
	}
}

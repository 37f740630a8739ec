/*
 * Static, stateless helpers, each doing one small step: string and StringBuilder concatenation,
 * Bouncy Castle provider registration, labelled calls to Intrinsics checks, elliptic-curve
 * parameter comparisons, view setup on LoginFragment, measurement logging, Parcel reads and
 * writes, and small arithmetic. Methods share no fields, so each call depends only on its
 * arguments. Several register methods take a StringBuilder the caller has been filling, turn its
 * contents into a registered name or value, and return a new builder. The caller then continues
 * the next entry with that new builder, so a chain of calls has to pass the returned builder
 * forward.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevio.features.unauthenticated.login.LoginFragment;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.measurement.internal.zzfl;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.protobuf.BinaryWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.security.spec.ECParameterSpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public class Helpers {
	/**
	 * Calls addAlgorithm first, so a throwing registration returns no builder. The returned
	 * builder holds only mid and is unrelated to the registered value.
	 */
	public static StringBuilder registerAndNewBuilder(ConfigurableProvider provider, String key, String value, String mid) {
		provider.addAlgorithm(key, value);
		return new StringBuilder().append(mid);
	}

	/**
	 * Capacity only presizes the buffer. The result is prefix followed by the decimal value, for
	 * example (16, "id=", 42) gives "id=42".
	 */
	public static String buildIntString(int capacity, String prefix, int value) {
		return new StringBuilder(capacity).append(prefix).append(value).toString();
	}

	/**
	 * Mutates the caller's builder and returns all of its contents, including any text it already
	 * held before the map's string form and suffix were added.
	 */
	public static String appendMap(StringBuilder builder, Map value, String suffix) {
		builder.append(value);
		builder.append(suffix);
		return builder.toString();
	}

	/**
	 * Subtracts, then scales, then adds. For example normalized 0.75, offset 0.5, scale 4 and
	 * extra 1 give (0.25 × 4) + 1 = 2.0.
	 */
	public static float linearMap(float normalized, float offset, float scale, float extra) {
		return (normalized - offset) * scale + extra;
	}

	/**
	 * The registered value is the two value parts joined, for example "Foo" + "Bar" gives
	 * "FooBar". The returned builder starts from suffix alone.
	 */
	public static StringBuilder registerConcatAndBuild(String valuePrefix, String valueSuffix, ConfigurableProvider provider, String key, String suffix) {
		provider.addAlgorithm(key, valuePrefix + valueSuffix);
		return new StringBuilder().append(suffix);
	}

	/**
	 * Uses the three-argument addAlgorithm, with the oid placed between the key and the joined
	 * value.
	 */
	public static void registerConcatWithOid(String valuePrefix, String valueSuffix, ConfigurableProvider provider, String key, gb3 oid) {
		provider.addAlgorithm(key, oid, valuePrefix + valueSuffix);
	}

	/**
	 * The builder's full text after the append becomes the registered value, for example "org.x."
	 * + "Foo" gives "org.x.Foo". The passed builder keeps that text, so later steps must use the
	 * returned builder seeded with end.
	 */
	public static StringBuilder registerAndStartNew(StringBuilder builder, String value, ConfigurableProvider provider, String key, String end) {
		builder.append(value);
		provider.addAlgorithm(key, builder.toString());
		return new StringBuilder().append(end);
	}

	/**
	 * The field goes to Intrinsics.e with errorMsg before its text is read. The result is the
	 * text's current string form.
	 */
	public static String getTextString(EditText editText,
									   String errorMsg) {
		Intrinsics.e(editText, errorMsg);
		return editText.getText().toString();
	}
	public static String checkMenuTitle(
			MenuItem item,
			String regionAvailable,
			String regionAvailableMessage,
			String notNow,
			String notNowMessage,
			String phoneBanned,
			String phoneBannedMessage,
			String titleMessage
	) {
		// The title is converted before any check runs, so a null title throws
		// NullPointerException here. The three region and phone strings are only passed to
		// Intrinsics.f and never affect the result.
		var menuTitle = item.getTitle().toString();
		Intrinsics.f(regionAvailable, regionAvailableMessage);
		Intrinsics.f(notNow, notNowMessage);
		Intrinsics.f(phoneBanned, phoneBannedMessage);
		Intrinsics.f(menuTitle, titleMessage);

		return menuTitle;
	}
	public static String concatAndRequireAll(String prefix,
											 uy value,
											 String first,
											 String firstName,
											 String second,
											 String secondName,
											 String third,
											 String thirdName,
											 String resultName) {
		// With +, a null value becomes "null" in the result. The result is checked last, after the
		// three named strings.
		String result = prefix + value;
		Intrinsics.f(first, firstName);
		Intrinsics.f(second, secondName);
		Intrinsics.f(third, thirdName);
		Intrinsics.f(result, resultName);
		return result;
	}
	/**
	 * The dialog is requested before the exception is recorded, so if dialogFactory.c throws,
	 * Crashlytics never receives the throwable.
	 */
	public static void reportCrash(DialogFactory dialogFactory, Context context, Throwable throwable) {
		dialogFactory.c(context, new BaseErrorEvent());
		FirebaseCrashlytics.getInstance().recordException(throwable);
	}

	public static boolean checkBooleanResult(rd2.b tagField, int number, String message) {
		Boolean value = tagField.d(number);
		// The Boolean from tagField.d goes to Intrinsics.e and is then unboxed on return, so a
		// null that gets past the check throws NullPointerException.
		Intrinsics.e(value, message);
		return value;
	}

	/**
	 * The length is the byte count written since startPosition, for example 25 − 10 = 15.
	 * BinaryWriter fills its buffer from the end, so the length is written before the tag in order
	 * to place the tag ahead of it in the final bytes.
	 */
	public static void finishLengthDelimited(BinaryWriter writer, int startPosition, int fieldNumber, int wireType) {
		writer.o(writer.getTotalBytesWritten() - startPosition);
		writer.writeTag(fieldNumber, wireType);
	}
	public static String appendIntAndString(StringBuilder builder,
											 int value,
											 String message) {
		builder.append(value);
		builder.append(message);
		return builder.toString();
	}
	public static String concatIntBetween(String a,
										   int b,
										   String c) {
		// Because a String comes first, the int is appended as text rather than added: ("a", 5,
		// "b") gives "a5b".
		return a + b + c;
	}
	public static int indexWithScale(
			int baseA,
			int baseB,
			int additive,
			xm3 table,
			int scale,
			int index
	) {
		// The three ints are summed before the lookup, for example 1 + 2 + 3 = 6 gives table.i(6,
		// scale). index is added to the looked-up result, not to the key.
		return table.i(
				(baseA + baseB) + additive,
				scale
		) + index;
	}
	public static int pairIndexWithScale(
			int baseA,
			int baseB,
			xm3 table,
			int scale,
			int index
	) {
		// Same as indexWithScale without the third addend: baseA + baseB is looked up, then index
		// is added.
		return table.i(
				baseA + baseB,
				scale
		) + index;
	}

	public static void logTraceMessage(zzfl logger, String message) {
		// Goes through zzfl's zzat() accessor. This helper and the two other log helpers differ
		// only in the level accessor they pick: zzk, zzb or zze.
		logger.zzat().zzk().zza(message);
	}

	public static void logErrorMessage(zzfl logger, String message) {
		logger.zzat().zzb().zza(message);
	}


	public static String concatTwoInts(String prefix, int x, String middle, int y) {
		// The string prefix makes both ints print as text: ("x=", 3, ", y=", 4) gives "x=3, y=4".
		return prefix + x + middle + y;
	}

	public static IObjectWrapper readObjectWrapper(Parcel parcel) {
		IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
		// The parcel is recycled inside this method, so the caller must not read from or reuse it
		// afterwards. Only the wrapper survives.
		parcel.recycle();
		return wrapper;
	}
	public static View setupButtonAndGetView(
			Button primaryButton,
			String tapButtonKey,
			Button secondaryButton,
			long delay,
			int baseFlags,
			LoginFragment self,
			int viewId) {
		// The primary button is only checked. The secondary button is the one configured through
		// ApiHelper.Q0, and the returned view is looked up by id in the fragment's cache.
		Intrinsics.e(primaryButton, tapButtonKey);
		ApiHelper.Q0(secondaryButton, delay, baseFlags);
		return self.getCachedView(viewId);
	}

	public static StringBuilder newBuilder(String value) {
		return new StringBuilder().append(value);
	}
	public static int sum(int value2, int value3, int value4, int value5) {
		// Plain int addition, which wraps on overflow instead of throwing.
		return value2 + value3 + value4 + value5;
	}
	public static int getFieldSize(ECParameterSpec spec) {
		// Returns the bit size of the curve's underlying field.
		return spec.getCurve().getField().getFieldSize();
	}

	public static StringBuilder newBuilderPair(String a, String b) {
		StringBuilder sb = new StringBuilder();
		sb.append(a);
		sb.append(b);
		return sb;
	}
	public static String concatPair(String a, String b) {
		return a + b;
	}
	public static String concatUri(String prefix, Uri uri) {
		return prefix + uri;
	}
	public static int mod(long modulus, BigInteger value) {
		// BigInteger.mod always returns a non-negative result, so value −7 with modulus 5 gives 3.
		// A modulus of zero or below throws ArithmeticException, and intValue keeps only the low
		// 32 bits.
		return value.mod(BigInteger.valueOf(modulus)).intValue();
	}


	public static boolean isCurveA(ECParameterSpec params, BigInteger b) {
		// This check and the other three curve and generator checks call equals on b, so they
		// match numerically equal values held in different instances and throw
		// NullPointerException when b is null.
		return b.equals(params.getCurve().getA());
	}
	public static StringBuilder newCharBuilder(char c) {
		return new StringBuilder().append(c);
	}
	public static boolean isCurveB(ECParameterSpec params, BigInteger b) {
		return b.equals(params.getCurve().getB());
	}
	public static String appendParametersClassName(
			rk3 params,
			StringBuilder builder
	) {
		// Appends the fully qualified runtime class name, not a simple name.
		builder.append(
				params.getClass().getName()
		);
		return builder.toString();
	}
	public static boolean isGeneratorX(ECParameterSpec params, BigInteger b) {
		return b.equals(params.getGenerator().getAffineX());
	}
	public static String appendThree(StringBuilder builder, String a, String b, String c) {
		builder.append(a);
		builder.append(b);
		builder.append(c);
		return builder.toString();
	}
	public static String concatThree(String a, String b, String c) {
		return a + b + c;
	}
	public static boolean isGeneratorY(ECParameterSpec params, BigInteger b) {
		return b.equals(params.getGenerator().getAffineY());
	}
	public static void logDebugMessage(zzfl logger, String message) {
		logger.zzat().zze().zza(message);
	}
	public static String appendExceptionLabel(
			RecyclerView caller,
			StringBuilder builder
	) {
		builder.append(
				caller.exceptionLabel()
		);
		return builder.toString();
	}
	/**
	 * For example "key=value" with '=' at index 3 and offset 1 gives "value". If c is absent,
	 * indexOf returns −1, so an offset of 1 returns the whole text.
	 */
	public static String substringAfterIndex(String text, int c, int startOffset) {
		return text.substring(text.indexOf(c) + startOffset);
	}
	public static String concatFragment(String prefix, Fragment fragment, String suffix) {
		return prefix + fragment + suffix;
	}
	public static String appendFragment(StringBuilder builder, Fragment fragment, String message) {
		builder.append(fragment);
		builder.append(message);
		return builder.toString();
	}
	public static StringBuilder addAlgorithmAndStartBuilder(ConfigurableProvider provider,
															String key,
															gb3 value,
															String oid,
															String
																	builderAdditives
	) {
		// Argument order differs from the other register helpers: the gb3 sits in the middle, and
		// the string named oid is passed last.
		provider.addAlgorithm(key, value, oid);
		return new StringBuilder().append(builderAdditives);
	}
	public static String appendSimpleNameTwice(Class targetClass, StringBuilder builder,
												String firstSuffix,
												String secondSuffix) {
		// The simple name is written twice: String.class with "(" and ")" gives "String(String)".
		builder.append(targetClass.getSimpleName());
		builder.append(firstSuffix);
		builder.append(targetClass.getSimpleName());
		builder.append(secondSuffix);
		return builder.toString();
	}
	public static k14 chainThree(k14 value1, k14 value, k14 value4) {
		// Calls o() on value1, then chains a() with value and then value4, in that order.
		return value1.o().a(value).a(value4);
	}
	public static gd2 mergeMessages(gd2 base, gd2 other) {
		// Builds from base through gd2.u, merges other through i, and returns what h produces.
		gd2.c builder = gd2.u(base);
		builder.i(other);
		return builder.h();
	}
	public static gb3 newNamed(String name) {
		// Returns the result of w() on the new instance, which need not be that instance.
		return new gb3(
				name
		).w();
	}
	public static gb3 newPairedNamed(gb3 primary,
									 gb3 extra,
									 String suffix) {
		// primary is only checked with requireNonNull, which throws NullPointerException when it
		// is null. The result is built from extra and suffix alone.
		Objects.requireNonNull(primary);
		return new gb3(
				extra,
				suffix
		);
	}

	public static StringBuilder registerAndAppendNamed(
			StringBuilder builder,
			gb3 definitions,
			ConfigurableProvider provider,
			String key,
			String end
	) {
		builder.append(definitions);
		// Roles are reversed here: the builder's text, after the gb3 string form is appended,
		// becomes the key, and the key parameter becomes the value.
		provider.addAlgorithm(
				builder.toString(),
				key
		);
		return new StringBuilder().append(end);
	}
	public static StringBuilder registerBuilderAndNew(StringBuilder builder,
													   String value,
													   ConfigurableProvider provider,
													   String hash,
													   gb3 derCurves) {
		builder.append(value);
		// Registers the builder's text as the value under hash, with derCurves as the oid, then
		// returns an empty builder.
		provider.addAlgorithm(
				hash,
				derCurves,
				builder.toString()
		);
		return new StringBuilder();
	}
	public static StringBuilder registerBuilderAndReset(StringBuilder builder,
														String first,
														String second,
														ConfigurableProvider provider,
														String key) {
		builder.append(first);
		builder.append(second);
		// first and second are appended in that order, and the builder's whole text is registered
		// under key.
		provider.addAlgorithm(
				key,
				builder.toString()
		);
		return new StringBuilder();
	}
	public static we4 pair(ArrayList trimmed, ArrayList items, Integer count) {
		// trimToSize changes only the capacity of trimmed. The returned pair holds items and
		// count, not trimmed.
		trimmed.trimToSize();
		return new we4<>(items, count);
	}
	public static void putTripleEntry(int first, int second, gb3 oid, HashMap map, Integer key) {
		// HashMap.put replaces any earlier entry for the same key, so a duplicate key keeps only
		// the newest entry.
		map.put(key, new ja4(first, second, oid));
	}
	public static void putPairEntry(int first, String second, HashMap map, String key) {
		// As with putTripleEntry, a repeated String key overwrites the earlier entry.
		map.put(key, new v94(first, second));
	}
	public static void registerBuilderNamed(StringBuilder builder,
											 gb3 algorithm,
											 ConfigurableProvider provider,
											 String oid) {
		builder.append(algorithm);
		// The builder's text is the key here, and the string named oid is the registered value.
		provider.addAlgorithm(
				builder.toString(),
				oid
		);
	}
	public static void requireAllPairs(
			String first,
			String firstName,
			String second,
			String secondName,
			String third,
			String thirdName
	) {
		// Each value is passed to Intrinsics.f together with its name, in argument order.
		Intrinsics.f(first, firstName);
		Intrinsics.f(second, secondName);
		Intrinsics.f(third, thirdName);
	}
	public static String appendExceptionString(Exception e, StringBuilder formatMessage) {
		// toString includes the exception's class name before its message.
		formatMessage.append(e.toString());
		return formatMessage.toString();
	}

	public static String appendTwo(StringBuilder builder, String prefix, String key) {
		builder.append(prefix);
		builder.append(key);
		return builder.toString();
	}
	public static void registerBuilderText(
			StringBuilder builder,
			String value,
			ConfigurableProvider provider,
			String key
	) {
		// The registered value is the builder's full text after value is appended.
		builder.append(value);
		provider.addAlgorithm(
				key,
				builder.toString()
		);
	}
	public static void requireAllQuadPairs(
			String first,
			String firstName,
			String second,
			String secondName,
			String third,
			String thirdName,
			String fourth,
			String fourthName
	) {
		// Four Intrinsics.f calls, each pairing a value with its name, in argument order.
		Intrinsics.f(first, firstName);
		Intrinsics.f(second, secondName);
		Intrinsics.f(third, thirdName);
		Intrinsics.f(fourth, fourthName);
	}
	public static String appendList(StringBuilder sb, List list, String name) {
		// Uses the list's own string form, for example "[a, b]" for an ArrayList of a and b.
		sb.append(list);
		sb.append(name);

		return sb.toString();
	}
	public static void registerAlgorithmFromBuilder(StringBuilder builder,
													 String value,
													 String definitions,
													 ConfigurableProvider provider,
													 String algorithm) {
		// value and definitions are appended in that order, and the builder's full text is
		// registered under algorithm.
		builder.append(value);
		builder.append(definitions);
		provider.addAlgorithm(
				algorithm,
				builder.toString()
		);
	}
	public static yu1 createDescriptor(Class javaClass, String parameterName, String parameterLabel, int mustBeMain) {
		// Builds an ht1 from the four arguments and returns what Reflection.b produces for it.
		return Reflection.b(
				new ht1(
						javaClass,
						parameterName,
						parameterLabel,
						mustBeMain
				)
		);
	}
	public static StringBuilder registerBuilderAndStart(StringBuilder sb,
														 String prefix,
														 ConfigurableProvider provider,
														 String key,
														 String factoryMessage) {
		sb.append(prefix);
		// As in registerAndAppendNamed, the builder's text becomes the key and the key parameter
		// becomes the value.
		provider.addAlgorithm(
				sb.toString(),
				key
		);
		return new StringBuilder()
				.append(factoryMessage);
	}
	public static String registerAndConcat(ConfigurableProvider provider,
										   String key,
										   String value,
										   String prefix,
										   String suffix) {
		provider.addAlgorithm(key, value);
		// The returned string is independent of the registration.
		return prefix + suffix;
	}
	public static StringBuilder registerTwoAndNew(ConfigurableProvider provider,
												   String pssAlgorithm,
												   String parameterAlgorithm,
												   String pssSpecAlgorithm,
												   String pssParameterAlgorithm) {
		// Two registrations run in order. If the first throws, the second never runs.
		provider.addAlgorithm(pssAlgorithm, parameterAlgorithm);
		provider.addAlgorithm(pssSpecAlgorithm, pssParameterAlgorithm);
		return new StringBuilder();
	}
	public static void requireNonNullAll(
			ApiUrls requestParams,
			String variableName,
			UserSession usersRepository,
			String variableName0,
			Context context,
			String variableName1,
			PostmanRepository storageHelper,
			String variableName2
	) {
		// Each dependency goes to Intrinsics.f with its label, in argument order.
		Intrinsics.f(requestParams, variableName);
		Intrinsics.f(usersRepository, variableName0);
		Intrinsics.f(context, variableName1);
		Intrinsics.f(storageHelper, variableName2);
	}
	public static String concatLong(String prefix, long x) {
		return prefix + x;
	}
	public static void writeIntPair(Parcel parcel, int writeFirst, Integer writeSecond) {
		parcel.writeInt(writeFirst);
		// writeSecond is unboxed, so a null throws NullPointerException after the first int is
		// already written. A reader must read the ints in the same order.
		parcel.writeInt(writeSecond);
	}

	public static void postWrapped(uy value, wf target) {
		// Wraps value in a new vy and hands it to target.setValue.
		target.setValue(new vy<>(value));
	}

	public static StringBuilder newBuilderWithInt(String prefix, int value, String suffix) {
		// Ints are appended as decimal text, for example ("[", 7, "]") gives "[7]".
		return new StringBuilder()
				.append(prefix)
				.append(value)
				.append(suffix);
	}

	public static StringBuilder newBuilderWithTwoInts(String prefix, int first, String middle, int second, String suffix) {
		return new StringBuilder()
				.append(prefix)
				.append(first)
				.append(middle)
				.append(second)
				.append(suffix);
	}

	public static StringBuilder newBuilderWithGp(String prefix, gp2 value, String suffix) {
		return new StringBuilder()
				.append(prefix)
				.append(value)
				.append(suffix);
	}

	public static StringBuilder newBuilderWithJp(String prefix, jp2 value, String suffix) {
		return new StringBuilder()
				.append(prefix)
				.append(value)
				.append(suffix);
	}

	/**
	 * A boolean prints as "true" or "false".
	 */
	public static String appendBoolean(StringBuilder builder, boolean value, String bit) {
		builder.append(value);
		builder.append(bit);
		return builder.toString();
	}
	public static String getTypeSimpleName(uy type) {
		// Takes the runtime class of type, converts it through Reflection.a, and returns g() of
		// that.
		return Reflection.a(type.getClass()).g();
	}
	public static String concatNamed(String prefix, gb3 value, String suffix) {
		return prefix + value + suffix;
	}
	public static String appendSize(mb3 sequence, StringBuilder builder) {
		// Appends only the size, as decimal text.
		builder.append(sequence.size());
		return builder.toString();
	}
	public static String appendTypeName(gp2 protoMessageLite, StringBuilder builder) {
		// Appends the string form of Reflection.a's result for the message's runtime class.
		builder.append(Reflection.a(protoMessageLite.getClass()));
		return builder.toString();
	}
	public static String appendKotlinClass(jp2 value, StringBuilder builder) {
		builder.append(Reflection.a(value.getClass()));
		return builder.toString();
	}

	public static String concatInt(String outgoingMessageIdString, int e) {
		return outgoingMessageIdString + e;
	}
	public static View setButtonVisibilityAndGetView(Button button,
													 String nameOption1,
													 int visibility,
													 LoginFragment fragment,
													 int viewId) {
		// The button is checked before its visibility changes. The returned view is whatever the
		// fragment caches for viewId, which need not be this button.
		Intrinsics.e(button, nameOption1);

		button.setVisibility(visibility);

		return (fragment.getCachedView(viewId));
	}
	public static View setTextVisibilityAndGetView(EditText editText,
												   String nameOption,
												   int visibility,
												   LoginFragment fragment,
												   int viewId) {
		// Same order as the button variant: check, set visibility, then fetch the cached view.
		Intrinsics.e(editText, nameOption);

		editText.setVisibility(visibility);

		return (fragment.getCachedView(viewId));
	}
	public static View setLayoutVisibilityAndGetView(RelativeLayout layout,
													 String nameOption,
													 int visibility,
													 LoginFragment fragment,
													 int viewId) {
		// Same order as the button variant, applied to a RelativeLayout.
		Intrinsics.e(layout, nameOption);

		layout.setVisibility(visibility);

		return (fragment.getCachedView(viewId));
	}
	public static StringBuilder newBuilderTriple(String digestName, String separator, String outputWrapper) {
		return new StringBuilder().append(digestName).append(separator).append(outputWrapper);
	}
	public static StringBuilder newBuilderQuint(String protocol, String scheme, String host, String portSeparator, String port) {
		return new StringBuilder().append(protocol).append(scheme).append(host).append(portSeparator).append(port);
	}
	public static long multiplyAddLong(long a, long b, long addSquare, long multiply) {
		// Uses long arithmetic that wraps on overflow: 3 × 4 + 5 + 6 = 23.
		return a * b + addSquare + multiply;
	}
	public static int hashCombine(int value, int hashCode, int multiplyBy) {
		// Integer.hashCode(int) returns its argument, so (1 + 2) × 31 = 93.
		return (value + Integer.hashCode(hashCode)) * multiplyBy;
	}
	public static View setupTextAndGetView(
			EditText editText,
			String inputKey,
			EditText otherEditText,
			long delay,
			int add,
			LoginFragment self,
			int viewId) {
		// Mirrors setupButtonAndGetView: one field is checked, the other is configured through
		// ApiHelper.Q0.
		Intrinsics.e(editText, inputKey);
		ApiHelper.Q0(otherEditText, delay, add);

		return (self.getCachedView(viewId));
	}

	public static View setSwitchVisibilityAndGetView(SwitchCompat switchCompat,
													 String nameOption,
													 int visibility,
													 LoginFragment fragment,
													 int viewId) {
		Intrinsics.e(switchCompat, nameOption);
		// Same check, visibility and lookup sequence as the other visibility helpers.
		switchCompat.setVisibility(visibility);
		return (fragment.getCachedView(viewId));
	}

	public static String formatChecked(Object[] args, int size, String format, String storeFile) {
		// Arrays.copyOf truncates the arguments or pads them with nulls, so args {1, 2, 3} with
		// size 2 and "%d-%d" give "1-2". A negative size throws NegativeArraySizeException.
		var formatted = String.format(
				format,
				Arrays.copyOf(
						args,
						size
				)
		);
		Intrinsics.e(formatted, storeFile);
		return formatted;
	}
	public static AssertionError newAssertionError(String value, String value1, String message) {
		Intrinsics.f(value, value1);
		// The error is returned, not thrown, so the caller must throw it.
		return new AssertionError(message);
	}

	public static int lookupOffset(int value, int value2, int value3, tm3 value4, int value5) {
		// The three ints are summed before they are passed to tm3.l.
		return value4.l(value + value2 + value3, value5);
	}
	public static int getTextLength(EditText editText, String nameOption1, String nameOption2) {
		Intrinsics.e(editText, nameOption1);

		CharSequence text = editText.getText();
		// The text itself is checked separately from the field before its length is taken.
		Intrinsics.e(text, nameOption2);

		return text.length();
	}
	public static String concatType(String prefix, Type reference) {
		return prefix + reference;
	}
	public static int tableIndexWithScale(int value,
										  int value2,
										  int value3,
										  zm3 value4,
										  int value5,
										  int value6) {
		// Same arithmetic as indexWithScale, but using a zm3 table.
		return value4.i((value + value2) + value3, value5) + value6;
	}
	public static int tablePairIndexWithScale(int value,
											  int value2,
											  zm3 value4,
											  int value5,
											  int value6) {
		return value4.i(value + value2, value5) + value6;
	}

	public static void appendFour(StringBuilder builder,
								  String string2,
								  String string3,
								  String string4,
								  String string5) {
		// Returns nothing, so the caller reads the combined text from its own builder.
		builder.append(string2);
		builder.append(string3);
		builder.append(string4);
		builder.append(string5);
	}
	public static int scaledOffset(int value,
									int value2,
									int value3,
									int value4) {
		// Multiplies before the integer division, so (7 × 3) / 4 + 1 = 5 + 1 = 6. A zero divisor
		// throws ArithmeticException.
		return (value * value2) / value3 + value4;
	}
	public static int scaledLookup(int value,
									int value2,
									int value3,
									um3 simpleEncoding,
									int value4,
									int value5) {
		// The three ints are summed as the key to um3.m, and value5 is added to its result.
		return simpleEncoding.m((value + value2) + value3, value4) + value5;
	}
	public static String appendIoMessage(IOException exception, StringBuilder formatMessage) {
		// getMessage may be null, and StringBuilder appends that as "null".
		formatMessage.append(exception.getMessage());
		return formatMessage.toString();
	}
	public static String concatObject(String prefix, Object message) {
		return prefix + message;
	}
	public static String appendMessage(Exception ex, StringBuilder formatMessage) {
		formatMessage.append(ex.getMessage());
		return formatMessage.toString();
	}
	public static String appendClassName(Object format, StringBuilder formatMessage) {
		// A null format throws NullPointerException, since getClass is called on it.
		formatMessage.append(format.getClass().getName());
		return formatMessage.toString();
	}
}

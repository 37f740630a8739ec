/*
 * An options block for a descriptor renderer. Applied to a DescriptorRendererOptions, it adds the
 * extension function type annotation to the excluded type annotations and sets annotation
 * arguments to always render parenthesized, then returns Unit.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions;
import kotlin.reflect.jvm.internal.impl.renderer.AnnotationArgumentsRenderingPolicy;

public final class AlwaysParenthesizeFunction extends Lambda implements Function1 {

    public final static AlwaysParenthesizeFunction INSTANCE = new AlwaysParenthesizeFunction();

    public AlwaysParenthesizeFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        DescriptorRendererOptions receiver = (DescriptorRendererOptions)obj;
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        // plus builds a new set from the current exclusions and the extension function type name,
        // and that set is assigned back, so earlier exclusions are kept.
        receiver.setExcludedTypeAnnotationClasses(SetsKt.plus(receiver.getExcludedTypeAnnotationClasses(), CollectionsKt.listOf(StandardNames.FqNames.extensionFunctionType)));
        receiver.setAnnotationArgumentsRenderingPolicy(AnnotationArgumentsRenderingPolicy.ALWAYS_PARENTHESIZED);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}

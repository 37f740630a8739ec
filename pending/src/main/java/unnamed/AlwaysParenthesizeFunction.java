package unnamed;

/**
 * Shared receiver lambda that sets an ExpressionBuilder to always parenthesize. It returns Unit.
 */
public final class AlwaysParenthesizeFunction extends Lambda implements Function1 {

    public final static AlwaysParenthesizeFunction INSTANCE = new AlwaysParenthesizeFunction();

    public AlwaysParenthesizeFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ExpressionBuilder receiver = (ExpressionBuilder)obj;
        Intrinsics.f(receiver, "<this>");
        receiver.setExcludedNames(CollectionUtils.plus(receiver.getExcludedNames(), ApiHelper.listOf(((NameRegistry.Qualified) null).excludedName)));
        receiver.setParenthesisMode(ParenthesisMode.ALWAYS_PARENTHESIZED);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}

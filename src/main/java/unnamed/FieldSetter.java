/*
 * Receives decoded fields by number and stores field 1 as a long and field 2 as an int into
 * holders shared with its creator. Other numbers are ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.LongRef;

public final class FieldSetter extends Lambda implements Function2 {
  public final LongRef longHolder;
  public final IntRef intHolder;

  public FieldSetter(LongRef longRef, IntRef intRef) {
    super(2);
    this.longHolder = longRef;
    this.intHolder = intRef;
  }

  @Override
  public Object invoke(Object fieldNumber, Object _fieldValue) {
    int i = ((Number) fieldNumber).intValue();
    // The check runs after the number is read, so a null value throws even for numbers that would
    // be ignored.
    Intrinsics.checkNotNullParameter(_fieldValue, "_fieldValue");
    if (i == 1) {
      longHolder.element = (Long) _fieldValue;
    } else if (i == 2) {
      intHolder.element = (Integer) _fieldValue;
    }
    return Unit.INSTANCE;
  }
}

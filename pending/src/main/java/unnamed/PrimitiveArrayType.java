/*
 * Describes a primitive array whose reported name is the element descriptor's name plus "Array",
 * for example "Int" becoming "IntArray".
 */
package unnamed;

public final class PrimitiveArrayType extends ArrayLikeDescriptor {
  public final String arrayName;

  public PrimitiveArrayType(SerialDescriptor primitive) {
    super(primitive, null);
    Intrinsics.checkNotNullParameter(primitive, "primitive");
    this.arrayName = primitive.getName() + "Array";
  }

  @Override
  public String getName() {
    return this.arrayName;
  }
}

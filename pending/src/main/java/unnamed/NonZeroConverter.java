package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Wraps the provider's response-body converter so that it runs only on bodies whose c() is
 * nonzero.
 */
public final class NonZeroConverter implements sk4 {
   public final sk4<c63, Object> converter;

   public NonZeroConverter(ConverterKind factory, ConverterProvider provider, Type type, Annotation[] annotations) {
      // The delegate converter is looked up once here, not on each call.
      this.converter = provider.responseBodyConverter(factory, type, annotations);
   }

   public Object convert(Object value) {
      c63 body = (c63)value;
      ct1.f(body, "value");
      boolean hasContent;
      // Any nonzero c() counts as content, including a negative value.
      if (body.c() != 0L) {
         hasContent = true;
      } else {
         hasContent = false;
      }

      // An empty body converts to null.
      if (hasContent) {
         value = this.converter.convert(body);
      } else {
         value = null;
      }

      return value;
   }
}

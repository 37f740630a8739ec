package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Wraps the provider's response-body converter so that it runs only on bodies whose contentLength() is
 * nonzero.
 */
public final class NonZeroConverter implements Converter {
   public final Converter<ResponseBody, Object> converter;

   public NonZeroConverter(Converter.Factory factory, Retrofit provider, Type type, Annotation[] annotations) {
      // The delegate converter is looked up once here, not on each call.
      this.converter = provider.nextResponseBodyConverter(factory, type, annotations);
   }

   public Object convert(Object value) throws IOException {
      ResponseBody body = (ResponseBody)value;
      Intrinsics.checkNotNullParameter(body, "value");
      boolean hasContent;
      // Any nonzero contentLength() counts as content, including a negative value.
      if (body.contentLength() != 0L) {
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

/*
 * Holds an ErrorResponse, an optional title and message, each as text or a resource id, and a
 * callback listener. A bit mask in the full constructor decides which of these take defaults.
 * equals, hashCode and toString each cover all six fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
public final class ErrorInfo extends DialogEvent {
    public ErrorResponse errorResponse;
    public String defaultTitle;
    public Integer defaultTitleResource;
    public String defaultMessage;
    public Integer defaultMessageResource;
    public Function0<Unit> listener;

    public ErrorInfo(ErrorResponse errorResponse) {
        // Mask 62 is 2+4+8+16+32, so every default bit is set: the four title and message fields
        // become null and listener becomes NoOpFunction.INSTANCE.
        this(errorResponse, null, null, null, null, null, 62);
    }

    /**
     * Each set bit replaces the matching argument with its default, for example mask 8 nulls only
     * defaultMessage; errorResponse has no bit and is always taken as passed.
     */
    public ErrorInfo(ErrorResponse errorResponse, String str, Integer num, String str2, Integer num2, Function0 function0, int i) {
        str = (i & 2) != 0 ? null : str;
        num = (i & 4) != 0 ? null : num;
        str2 = (i & 8) != 0 ? null : str2;
        num2 = (i & 16) != 0 ? null : num2;
        function0 = (i & 32) != 0 ? NoOpFunction.INSTANCE : function0;
        Intrinsics.checkNotNullParameter(errorResponse, "errorResponse");
        // Checked after defaulting, so a null listener is accepted only when bit 32 swaps in the
        // no-op.
        Intrinsics.checkNotNullParameter(function0, "listener");
        this.errorResponse = errorResponse;
        this.defaultTitle = str;
        this.defaultTitleResource = num;
        this.defaultMessage = str2;
        this.defaultMessageResource = num2;
        this.listener = function0;
    }

    @Override
    public boolean equals(Object obj) {
        // Returns true at once for the same object; otherwise every field must match, with null
        // matching only null.
        if (this != obj) {
            if (obj instanceof ErrorInfo) {
                ErrorInfo errorInfo = (ErrorInfo) obj;
                if (Intrinsics.areEqual(this.errorResponse, errorInfo.errorResponse) && Intrinsics.areEqual(this.defaultTitle, errorInfo.defaultTitle) && Intrinsics.areEqual(this.defaultTitleResource, errorInfo.defaultTitleResource) && Intrinsics.areEqual(this.defaultMessage, errorInfo.defaultMessage) && Intrinsics.areEqual(this.defaultMessageResource, errorInfo.defaultMessageResource) && Intrinsics.areEqual(this.listener, errorInfo.listener)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ErrorResponse errorResponse = this.errorResponse;
        int i = 0;
        // Folds the six field hashes as h = h * 31 + next, with null counting as 0, so an object
        // whose six fields are all null hashes to 0.
        int hashCode = (errorResponse != null ? errorResponse.hashCode() : 0) * 31;
        String str = this.defaultTitle;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        Integer num = this.defaultTitleResource;
        int hashCode3 = (hashCode2 + (num != null ? num.hashCode() : 0)) * 31;
        String str2 = this.defaultMessage;
        int hashCode4 = (hashCode3 + (str2 != null ? str2.hashCode() : 0)) * 31;
        Integer num2 = this.defaultMessageResource;
        int hashCode5 = (hashCode4 + (num2 != null ? num2.hashCode() : 0)) * 31;
        Function0<Unit> function0 = this.listener;
        if (function0 != null) {
            i = function0.hashCode();
        }
        return hashCode5 + i;
    }

    @Override
    public String toString() {
        // Output starts with the label DialogErrorResponseEvent, not the class name ErrorInfo.
        StringBuilder a2 = new StringBuilder("DialogErrorResponseEvent(errorResponse=");
        a2.append(this.errorResponse);
        a2.append(", defaultTitle=");
        a2.append(this.defaultTitle);
        a2.append(", defaultTitleResource=");
        a2.append(this.defaultTitleResource);
        a2.append(", defaultMessage=");
        a2.append(this.defaultMessage);
        a2.append(", defaultMessageResource=");
        a2.append(this.defaultMessageResource);
        a2.append(", listener=");
        a2.append(this.listener);
        a2.append(")");
        return a2.toString();
    }
}

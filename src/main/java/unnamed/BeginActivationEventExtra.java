/*
 * Wraps one MemberActivationObj as an EventExtra. Equality, hash code and string form all come
 * from that single object, so two extras holding equal objects are interchangeable.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class BeginActivationEventExtra implements EventExtra {
    public MemberActivationObj memberActivationObject;

    public BeginActivationEventExtra(MemberActivationObj memberActivation) {
        // Rejects a null argument by throwing before the field is set.
        Intrinsics.checkNotNullParameter(memberActivation, "memberActivationObject");
        this.memberActivationObject = memberActivation;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof BeginActivationEventExtra) && Intrinsics.areEqual(this.memberActivationObject, ((BeginActivationEventExtra) obj).memberActivationObject);
        }
        return true;
    }

    /**
     * The public field can be reassigned to null after construction, and a null field hashes to 0.
     * Otherwise the object's own hash is used, which keeps hashCode consistent with equals.
     */
    public int hashCode() {
        MemberActivationObj memberActivation = this.memberActivationObject;
        if (memberActivation != null) {
            return memberActivation.hashCode();
        }
        return 0;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("BeginActivationEventExtra(memberActivationObject=");
        sb.append(this.memberActivationObject);
        sb.append(")");
        return sb.toString();
    }
}

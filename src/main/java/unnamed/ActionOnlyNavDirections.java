/*
 * Navigation directions that carry only an action id and no arguments. Equality and hashing depend
 * on the id alone, so two instances with the same id are interchangeable.
 */
package unnamed;

import android.os.Bundle;
import androidx.navigation.NavDirections;

public final class ActionOnlyNavDirections implements NavDirections {
    public final int actionId;

    public ActionOnlyNavDirections(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Compares exact classes, so a subclass instance is never equal to this one even with the
        // same id.
        if (other != null && ActionOnlyNavDirections.class == other.getClass()) {
            ActionOnlyNavDirections actionOnlyNavDirections = (ActionOnlyNavDirections) other;
            return this.actionId == actionOnlyNavDirections.actionId;
        }
        return false;
    }

    @Override
    public Bundle getArguments() {
        // A new empty Bundle is built on each call, so callers that modify it do not affect later
        // calls.
        return new Bundle();
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public int hashCode() {
        // Equals 31 * 1 + actionId, so for example an id of 5 hashes to 36.
        return this.actionId + 31;
    }

    @Override
    public String toString() {
        return new StringBuilder("ActionOnlyNavDirections(actionId=").append(this.actionId).append(")").toString();
    }
}

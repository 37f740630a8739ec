/*
 * Defines three named lock-state constants, plus two prebuilt holders wrapping the locked and
 * unlocked states. The unlock-fail state has no holder.
 */
package unnamed;

public final class LockStates {

    public static final LockState unlockFailState = new LockState("UNLOCK_FAIL");
    public static final LockState lockedState = new LockState("LOCKED");
    public static final LockState unlockedState = new LockState("UNLOCKED");
    public static final LockStateHolder lockedResult = new LockStateHolder(lockedState);
    public static final LockStateHolder unlockedResult = new LockStateHolder(unlockedState);
}

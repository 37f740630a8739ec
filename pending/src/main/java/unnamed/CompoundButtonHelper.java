/*
 * Applies a compound button's drawable, tint list and tint mode from styled attributes, and
 * re-applies a stored tint to the button's current drawable. loadFromAttributes reads the style
 * once and hands each value straight to the button. applyButtonTint instead reads this helper's
 * tint fields and acts only where the matching has* flag is set.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class CompoundButtonHelper {
    public final CompoundButton compoundButton;

    /*Tint*/
    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;
    /**
     * Each flag records that its value was given explicitly, so a null list or mode with its flag
     * set is still applied.
     */
    public boolean hasButtonTintList = false;
    public boolean hasButtonTintMode = false;
    public boolean buttonTintPending;

    public CompoundButtonHelper(CompoundButton compoundButton) {
        this.compoundButton = compoundButton;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        int resourceId;
        final Context context = compoundButton.getContext();
        StyledAttributes tintTypedArray = StyledAttributes.obtain(context,
                attrs, Styleable.COMPOUND_BUTTON, defStyleAttr, 0);
        ViewAttributes.saveAttributeDataForStyleable(compoundButton, compoundButton.getContext(),
                Styleable.COMPOUND_BUTTON, attrs, tintTypedArray.wrapped,
                defStyleAttr, 0);

        // Becomes true only once the index-1 drawable loads, which then causes index 0 to be
        // skipped.
        boolean setDefault = false;
        try {
            if (tintTypedArray.hasValue(1)) {
                resourceId = tintTypedArray.getResourceId(1, 0);
                // A resource id of 0 means there is no usable resource, so nothing is set.
                if (resourceId != 0) {
                    try {
                        compoundButton.setButtonDrawable(
                                CompatResources.getDrawable(compoundButton.getContext(), resourceId));
                        setDefault = true;
                    } catch (Resources.NotFoundException e) {
                        // Fall back to the attribute at index 0 below
                    }
                }
            }

            if (!setDefault
                    && tintTypedArray.hasValue(0)) {
                resourceId = tintTypedArray.getResourceId(0, 0);
                if (resourceId != 0) {
                    compoundButton.setButtonDrawable(
                            CompatResources.getDrawable(
                                    compoundButton.getContext(), resourceId));
                }
            }
            if (tintTypedArray.hasValue(2)) {
                compoundButton.setButtonTintList(
                        tintTypedArray.getColorStateList(2));
            }
            if (tintTypedArray.hasValue(3)) {
                // The mode is read as an int, with -1 as the default, and parse receives null as
                // its fallback.
                compoundButton.setButtonTintMode(
                        TintModes.parse(
                                tintTypedArray.getInt(3, -1),
                                null));
            }
        } finally {
            // Runs in finally so the typed array is recycled even when loading a drawable or a
            // tint throws.
            tintTypedArray.wrapped.recycle();
        }
    }

    public void applyButtonTint() {
        Drawable buttonDrawable = this.compoundButton.getButtonDrawable();

        if (buttonDrawable != null) {
            // With no tint to apply, the drawable is left untouched.
            if (this.hasButtonTintList || this.hasButtonTintMode) {
                // mutate gives this drawable its own state, so tinting it does not change other
                // drawables loaded from the same resource.
                buttonDrawable = buttonDrawable.mutate();

                if (this.hasButtonTintList) {
                    buttonDrawable.setTintList(this.buttonTintList);
                }

                if (this.hasButtonTintMode) {
                    buttonDrawable.setTintMode(this.buttonTintMode);
                }

                // The drawable (or one of its children) may not have been
                // stateful before applying the tint, so let's try again.
                if (buttonDrawable.isStateful()) {
                    buttonDrawable.setState(this.compoundButton.getDrawableState());
                }

                // Set again so the button uses the mutated, tinted drawable.
                this.compoundButton.setButtonDrawable(buttonDrawable);
            }
        }
    }
}

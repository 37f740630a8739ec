/*
 * Reads a SeekBar's styled attributes, installs a thumb drawable from index 0 and keeps a second
 * drawable from index 1 in the thumb field, then tints that field's drawable and draws it at
 * evenly spaced points across the bar. The method a(...) must run first: it sets thumb, tintList,
 * tintMode and the two flags that applyTickMarkTint reads. drawTickMarks then stamps that same
 * drawable max + 1 times along the bar's vertical centre.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class SeekBarTintHelper extends g3 {
    /**
     * Drawable read from attribute index 1; while installed it has the SeekBar as its callback,
     * and applyTickMarkTint may swap it for its mutated copy.
     */
    public Drawable thumb;
    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = null;
    /**
     * Together with hasTintMode, this records whether the attribute was present, so that an unset
     * tint leaves the drawable alone instead of applying null.
     */
    public boolean hasTint = false;
    public boolean hasTintMode = false;
    public final SeekBar seekBar;

    public SeekBarTintHelper(SeekBar seekBar) {
        super(seekBar);
        this.seekBar = seekBar;
    }

    @Override
    public void a(AttributeSet attributeSet, int defStyleAttr) {
        super.a(attributeSet, defStyleAttr);
        l4 obtainStyledAttributes = l4.r(this.seekBar.getContext(), attributeSet, o0.g,
                defStyleAttr, 0);
        SeekBar seekBar = this.seekBar;
        fb.m(seekBar, seekBar.getContext(), o0.g, attributeSet, obtainStyledAttributes.b, defStyleAttr, 0);
        Drawable thumbDrawable = obtainStyledAttributes.h(0);
        if (thumbDrawable != null) {
            this.seekBar.setThumb(thumbDrawable);
        }
        Drawable drawable = obtainStyledAttributes.g(1);
        // Clearing the old drawable's callback stops a replaced drawable from invalidating this
        // bar.
        Drawable previous = this.thumb;
        if (previous != null) {
            previous.setCallback(null);
        }
        this.thumb = drawable;
        if (drawable != null) {
            drawable.setCallback(this.seekBar);
            drawable.setLayoutDirection(this.seekBar.getLayoutDirection());
            if (drawable.isStateful()) {
                drawable.setState(this.seekBar.getDrawableState());
            }
            // This first call applies only flags set before this call; the tint attributes are
            // read further down.
            applyTickMarkTint();
        }
        this.seekBar.invalidate();
        if (obtainStyledAttributes.p(3)) {
            this.tintMode = s3.c(obtainStyledAttributes.j(3, -1), this.tintMode);
            this.hasTintMode = true;
        }
        if (obtainStyledAttributes.p(2)) {
            this.tintList = obtainStyledAttributes.c(2);
            this.hasTint = true;
        }
        obtainStyledAttributes.b.recycle();
        // The tint is read after the drawable is installed, so it is applied here a second time
        // with the new values.
        applyTickMarkTint();
    }

    public final void applyTickMarkTint() {
        Drawable drawable = this.thumb;
        if (drawable == null || !(this.hasTint || this.hasTintMode)) {
            return;
        }
        // Mutating first keeps the tint from reaching other drawables that share this one's
        // constant state.
        Drawable mutate = drawable.mutate();
        this.thumb = mutate;
        if (this.hasTint) {
            mutate.setTintList(this.tintList);
        }
        if (this.hasTintMode) {
            this.thumb.setTintMode(this.tintMode);
        }
        if (this.thumb.isStateful()) {
            this.thumb.setState(this.seekBar.getDrawableState());
        }
    }

    public void drawTickMarks(Canvas canvas) {
        int max;
        // With max of 0 or 1 nothing is drawn.
        if (this.thumb != null && (max = this.seekBar.getMax()) > 1) {
            int intrinsicWidth = this.thumb.getIntrinsicWidth();
            int intrinsicHeight = this.thumb.getIntrinsicHeight();
            // An intrinsic size of -1 gives half-size 1, so bounds become 2x2; a 24x24 drawable
            // gets bounds (-12, -12, 12, 12), centred on the origin.
            int halfWidth = intrinsicWidth >= 0 ? intrinsicWidth / 2 : 1;
            int halfHeight = intrinsicHeight >= 0 ? intrinsicHeight / 2 : 1;
            this.thumb.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
            // Spacing between marks: a width of 200 with paddings of 10 and max 4 gives 180 / 4 =
            // 45, so marks fall at 0, 45, 90, 135 and 180 past the left padding.
            float width = (float) ((this.seekBar.getWidth() - this.seekBar.getPaddingLeft()) - this.seekBar.getPaddingRight()) / max;
            // Saving here and restoring below undoes every translate made in the loop.
            int save = canvas.save();
            canvas.translate(this.seekBar.getPaddingLeft(), this.seekBar.getHeight() / 2);
            for (int i = 0; i <= max; i++) {
                this.thumb.draw(canvas);
                canvas.translate(width, 0.0f);
            }
            canvas.restoreToCount(save);
        }
    }
}

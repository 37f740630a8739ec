/*
 * Keeps an EditText showing a currency amount. Each change other than its own is reduced to
 * digits, read as cents, and written back in the default locale's currency format with the cursor
 * at the end.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigDecimal;
import java.text.NumberFormat;

/* Re-formats the typed digits as a currency amount counted in cents. */
public final class CurrencyTextWatcher implements TextWatcher {
    public final EditText input;
    public String lastFormatted;

    public CurrencyTextWatcher(EditText editText) {
        this.input = editText;
        this.lastFormatted = "";
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Text equal to lastFormatted is this watcher's own write-back and is left alone.
        if (!charSequence.toString().equals(this.lastFormatted)) {
            // Detaching before setText stops the write-back from re-entering this method; the
            // watcher is attached again once text and cursor are set.
            this.input.removeTextChangedListener(this);
            // Example in a US locale: typing 5 after "$0.00" gives "$0.005", digits "0005", value
            // 5, then 0.05 and "$0.05". Text with no digits becomes zero, shown as "$0.00". A
            // whole number divided by 100 always has an exact result, so the divide below cannot
            // throw.
            BigDecimal bigDecimal = kotlin.text.StringsKt.toBigDecimalOrNull(new kotlin.text.Regex("[^0-9]").replace(charSequence.toString(), ""));
            if (bigDecimal == null) {
                bigDecimal = BigDecimal.ZERO;
            }
            NumberFormat instance = NumberFormat.getCurrencyInstance();
            BigDecimal valueOf = BigDecimal.valueOf(100);
            String format = instance.format(bigDecimal.divide(valueOf));
            this.lastFormatted = format;
            this.input.setText(format);
            this.input.setSelection(format.length());
            this.input.addTextChangedListener(this);
        }
    }
}

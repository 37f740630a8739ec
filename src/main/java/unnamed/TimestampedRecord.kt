package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Gives records a timestamp that is read fresh on every access.
 */
abstract class TimestampedRecord : BaseRecord() {
    val currentTimestamp: String
        get() {
            val calendar = Calendar.getInstance()
            // Uses 24-hour HH followed by an AM/PM marker, in the device's default time zone.
            val sdf = SimpleDateFormat("yyyy-MM-dd--HH:mm:ssa", Locale.US)
            return sdf.format(calendar.time)
        }
}

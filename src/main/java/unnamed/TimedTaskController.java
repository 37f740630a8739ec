/*
 * Holds what a named timer task needs: an owner, a name, a callback, a period and a Timer with its
 * TimerTask. The constructor sets only owner, name and callback, so period starts at 0 and timer
 * and timerTask start as null.
 */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;

public class TimedTaskController {
    public Callback callback;
    public final String name;
    public long period;
    public TimerTask timerTask;
    public Timer timer;
    public JobCallback owner;

    static {
        Logger.getLogger(TimedTaskController.class.getName());
    }

    /**
     * Callback declares no methods, so it works only as a type for the callback field.
     */
    public interface Callback {
    }

    public TimedTaskController(JobCallback owner, String name, Callback callback) {
        this.owner = owner;
        this.name = name;
        this.callback = callback;
    }
}

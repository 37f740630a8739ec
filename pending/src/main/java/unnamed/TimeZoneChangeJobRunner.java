/*
 * Wraps a time-zone change handler as a background job named "TimeZoneChangeJob". When the job
 * runs, runJob only forwards to the handler passed to the constructor.
 */
package unnamed;

public class TimeZoneChangeJobRunner extends BaseJob {

    public TimeZoneChangeHandler handler;

    static {
        Logger.getLogger(TimeZoneChangeJobRunner.class.getName());
    }

    public TimeZoneChangeJobRunner(JobContext jobContext, JobCallback jobCallback, TimeZoneChangeHandler handler) {
        super(jobContext, jobCallback, null);
        this.handler = handler;
    }

    @Override
    public final void runJob() {
        handler.handleTimeZoneChange();
    }

    @Override
    public final String getJobName() {
        return "TimeZoneChangeJob";
    }
}

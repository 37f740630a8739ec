/*
 * Persistent background job that asks the place provider to fetch organization places and holds
 * run open until the fetch signals the latch.
 */
package unnamed;

import com.qsl.faar.protocol.OrganizationPlace;

import java.util.List;

public final class PlaceBubbleJob extends BaseJob {
    public final PlaceProvider placeProvider;

    @Override
    public final String getJobName() {
        return "PlaceBubbleJob";
    }

    @Override
    public final boolean isPersistent() {
        return true;
    }

    @Override
    public final void run() {
        // The cast means placeProvider must be a DefaultPlaceProvider, or run throws
        // ClassCastException.
        CompletionLatch<List<OrganizationPlace>> latch = new CompletionLatch<>();
        ((DefaultPlaceProvider) this.placeProvider).fetchPlaces(latch);
        // Blocks the job's thread until fetchPlaces completes the latch.
        latch.await();
    }

    public PlaceBubbleJob(JobContext jobContext, JobCallback jobCallback, PlaceProvider placeProvider) {
        super(jobContext, jobCallback, null);
        this.placeProvider = placeProvider;
    }
}

/*
 * Delivers a batch of communications for an optional place event. Callers first register futures
 * with createPendingFuture, and dispatch then blocks on each of them before acting. Communications
 * with a nonzero delay are saved as scheduled entries with a computed due time. The rest are
 * filtered by the manager's canDeliver, recorded against limits and handed to deliver in one
 * batch. Everything runs on the calling thread through the shared CommunicationManager.
 */
package unnamed;

import com.gimbal.internal.communication.InternalCommunication;
import com.gimbal.internal.communication.services.ScheduledCommunication;
import com.gimbal.internal.location.services.InternalPlaceEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public final class CommunicationScheduler {
    public CommunicationManager communicationManager;
    public List<InternalCommunication> communications;
    /**
     * Futures handed out by createPendingFuture; dispatch waits on every one of them in insertion
     * order.
     */
    public Collection<CancellableFuture<Collection<InternalCommunication>>> pendingFutures = new ArrayList<>();
    public InternalPlaceEvent placeEvent;

    public CommunicationScheduler(CommunicationManager manager, List<InternalCommunication> communications, InternalPlaceEvent placeEvent) {
        this.communicationManager = manager;
        this.communications = communications;
        this.placeEvent = placeEvent;
    }

    public final CancellableFuture<Collection<InternalCommunication>> createPendingFuture() {
        CancellableFuture<Collection<InternalCommunication>> cancellableFuture = new CancellableFuture<>();
        this.pendingFutures.add(cancellableFuture);
        return cancellableFuture;
    }

    public final void dispatch() {
        for (CancellableFuture<Collection<InternalCommunication>> cancellableFuture : this.pendingFutures) {
            // Each wait is bounded at 15 seconds and its result is ignored, so with three futures
            // dispatch can block for up to 45 seconds before scheduling starts.
            cancellableFuture.get(15000L, TimeUnit.MILLISECONDS);
        }
        CommunicationManager manager = this.communicationManager;
        List<InternalCommunication> list = this.communications;
        InternalPlaceEvent event = this.placeEvent;
        ArrayList<InternalCommunication> immediate = new ArrayList<>();
        for (InternalCommunication communication : list) {
            boolean delayed = false;
            // A null entry counts as not delayed and goes on with the immediate ones to
            // canDeliver.
            if (communication != null) {
                communication.getDelayInSeconds();
                if (communication.getDelayInSeconds() != 0) {
                    delayed = true;
                }
            }
            if (delayed) {
                // The scheduled id is the place UUID, an underscore and a random UUID when there
                // is an event, or just a random UUID without one.
                ScheduledCommunication scheduledCommunication = new ScheduledCommunication(event != null ? event.getPlaceUuid() + "_" + UUID.randomUUID().toString() : UUID.randomUUID().toString());
                scheduledCommunication.setCommunicationId(communication.getIdentifier());
                scheduledCommunication.setPlaceEvent(event);
                long delayInSeconds = communication.getDelayInSeconds();
                // The delay counts from the arrival time for ARRIVE_EVENT, from the departure time
                // for DEPART_EVENT, and from now for other types or no event. For example, a delay
                // of 300 s after an arrival at 1,000,000 ms gives a due time of 1,300,000 ms.
                long baseTimeMillis = event != null ? event.getEventType() == InternalPlaceEvent.InternalPlaceEventType.ARRIVE_EVENT ? event.getArrivalTimeMillis() : event.getEventType() == InternalPlaceEvent.InternalPlaceEventType.DEPART_EVENT ? event.getDepartureTimeMillis() : System.currentTimeMillis() : System.currentTimeMillis();
                scheduledCommunication.setScheduledTime((delayInSeconds * 1000) + baseTimeMillis);
                try {
                    // Keeps the IOException handler valid for calls that do not declare it.
                    if (false) {
                        throw (IOException) null;
                    }
                    // The updater runs only after a successful save. If save throws, only a log
                    // line is written, and that communication is neither scheduled nor delivered.
                    manager.scheduledStore.save(scheduledCommunication);
                    manager.scheduleUpdater.update();
                } catch (IOException e) {
                    CommunicationManager.LOG.logger.e("Unable to schedule communication {}", new Object[]{communication.getIdentifier()});
                }
            } else {
                immediate.add(communication);
            }
        }
        // Returns without calling deliver when the list is empty or every entry was delayed.
        if (immediate.isEmpty()) {
            return;
        }
        ArrayList<InternalCommunication> deliverable = new ArrayList<>();
        for (InternalCommunication communication : immediate) {
            // Only communications that pass canDeliver are recorded and delivered. A failure in
            // recordLimit is logged, but the communication stays in the batch because it was added
            // first.
            if (manager.canDeliver(communication)) {
                deliverable.add(communication);
                try {
                    // Keeps the IOException handler valid for calls that do not declare it.
                    if (false) {
                        throw (IOException) null;
                    }
                    manager.recordLimit(communication);
                } catch (IOException e) {
                    CommunicationManager.LOG.logger.e("Unable to limit communication {}", new Object[]{communication.getIdentifier()});
                }
            }
        }
        // The event is passed along as given, so it may be null here.
        manager.deliver(deliverable, event);
    }
}

/*
 * Classifies one Bluetooth scan record and routes it to the listener for its beacon type. run
 * first tries to parse the record as a BeaconPacket. The packet counts as GIMBAL when its payload
 * UUID is in the detector's list or, failing a UUID, when its first two bytes match a known
 * prefix. A BeaconParseException sends the record to an iBeacon test on bytes 5–6 instead, and
 * anything else there is UNKNOWN. GIMBAL sightings are parsed, tagged with a location fix, queued
 * for sending and stored. IBEACON records whose UUID is on the settings list become
 * SightingiBeacon objects, which may be sent and are resolved to regions from a cache or a remote
 * resolver.
 */
package unnamed;

import com.gimbal.internal.ibeacon.SightingiBeacon;
import com.gimbal.protocol.ibeacon.BeaconRegion;
import com.gimbal.proximity.core.bluetooth.BeaconTypeDetector;
import com.gimbal.proximity.core.sighting.Sighting;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

public final class BeaconDispatchTask implements Runnable {
    /**
     * Supplies everything run reads: the type detector, the data store, the two listeners, the
     * scan state handler and the log.
     */
    public final BeaconScanner owner;
    public final byte[] scanRecord;
    /**
     * Copied onto every sighting built from this record, by both the GIMBAL parsers and the
     * iBeacon path.
     */
    public final int rssi;

    public BeaconDispatchTask(BeaconScanner owner, byte[] scanRecord, int rssi) {
        this.owner = owner;
        this.scanRecord = scanRecord;
        this.rssi = rssi;
    }

    @Override
    public final void run() {
        BeaconTypeDetector detector = owner.typeDetector;
        byte[] scanRecord = this.scanRecord;
        Objects.requireNonNull(detector);
        // Stays null when a packet parses but is not recognised. run then skips the switch and
        // touches only the log at the end.
        ParsedBeacon parsed = null;

        try {
            // Throwing BeaconParseException here is the only route to the iBeacon check in the
            // catch block.
            BeaconPacket beacon_packet = new BeaconPacket(scanRecord);
            UUID[] gimbalUuids = detector.a;

            // Without a UUID list or a payload, parsed stays null and the record is dropped.
            if (gimbalUuids != null && beacon_packet.payload != null) {
                UUID uuidFromPayload = BeaconUtils.toUuid(beacon_packet.payload);
                boolean isKnownGimbal;
                // When the payload converts to a UUID, list membership alone decides; the prefix
                // table is consulted only when no UUID can be formed.
                if (uuidFromPayload != null) {
                    isKnownGimbal = Arrays.asList(gimbalUuids).contains(uuidFromPayload);
                } else {
                    byte[] payload = beacon_packet.payload;
                    byte[][] prefixes = KnownBeaconPrefixes.prefixes;
                    int count = prefixes.length;
                    int index = 0;

                    while (true) {
                        if (index >= count) {
                            isKnownGimbal = false;
                            break;
                        }

                        byte[] prefix = prefixes[index];
                        // Only the first two bytes are compared, so the payload and every prefix
                        // need at least two bytes.
                        if (payload[0] == prefix[0] && payload[1] == prefix[1]) {
                            isKnownGimbal = true;
                            break;
                        }

                        ++index;
                    }
                }

                if (isKnownGimbal) {
                    parsed = new ParsedBeacon(BeaconTypeDetector.BeaconType.GIMBAL, beacon_packet, null);
                }
            }
        } catch (BeaconParseException e) {
            // Apple manufacturer id (0x004C) at bytes 5-6 marks an iBeacon record
            boolean isIBeacon = false;
            // The length check keeps the reads of indices 5 and 6 inside the array.
            if (scanRecord.length > 7) {
                byte b1 = scanRecord[5];
                byte b2 = scanRecord[6];
                // Masking with 255 compares the bytes as unsigned values; the low byte of the id
                // comes first, so 76 is at index 5 and 0 at index 6.
                if ((b1 & 255) == 76 && (b2 & 255) == 0) {
                    isIBeacon = true;
                }
            }

            if (isIBeacon) {
                IBeaconPacket iBeaconPacket = new IBeaconPacket(scanRecord);
                parsed = new ParsedBeacon(BeaconTypeDetector.BeaconType.IBEACON, null, iBeaconPacket);
            } else {
                parsed = new ParsedBeacon(BeaconTypeDetector.BeaconType.UNKNOWN, null, null);
            }
        }

        if (parsed != null) {
            switch (parsed.type) {
                case GIMBAL: {
                    BeaconScanner scanner = owner;
                    BeaconPacket packet = parsed.packet;
                    BeaconFactory beaconFactory = (BeaconFactory) scanner.beaconDataStore;
                    Objects.requireNonNull(beaconFactory);
                    // The identifier taken from the payload selects the parser; the comparison
                    // ignores case, the first match wins, and any other identifier gets
                    // DefaultSightingParser.
                    String identifier = BeaconUtils.formatIdentifier(ApiHelper.readIdentifier(packet.payload));
                    Sighting sighting = (identifier.equalsIgnoreCase(PayloadParser.parse("0xBEEF")) ? new BeefSightingParser()
                            : identifier.equalsIgnoreCase(PayloadParser.parse("960c4f80-244c-11e2-b299-00a0c60077ad")) ? new UuidSightingParser()
                            : identifier.equalsIgnoreCase(PayloadParser.parse("FEFD")) ? new FefdSightingParser()
                            : new DefaultSightingParser()).parse(packet, this.rssi);

                    SightingDispatcher sightingDispatcher = (SightingDispatcher) scanner.sightingDispatcher.gimbalListener;
                    Objects.requireNonNull(sightingDispatcher);
                    new StringBuilder("Received Sighting:").append(sighting);
                    // A null sighting, or one without a payload, is neither sent nor stored.
                    if (sighting != null && sighting.getPayload() != null) {
                        // Coordinates are attached only when a provider exists, location is
                        // enabled, permission is held and getLastFix returns a fix. Otherwise the
                        // sighting goes out without them. All values are stored as strings.
                        if (sightingDispatcher.locationProvider != null
                                && sightingDispatcher.locationSettings.isLocationEnabled()
                                && sightingDispatcher.locationSettings.hasPermission()) {
                            LocationFixBundle fixBundle = sightingDispatcher.locationProvider.getLastFix();
                            if (fixBundle != null) {
                                sighting.setLatitude(Double.toString(fixBundle.location.getLatitude()));
                                sighting.setLongitude(Double.toString(fixBundle.location.getLongitude()));
                                sighting.setAccuracy(Float.toString(fixBundle.location.getAccuracy()));
                                sighting.setFix_time(Long.toString(fixBundle.location.getTime()));
                            }
                        }

                        // If the executor is missing or shut down, the sighting is not sent, but
                        // it is still inserted into the store below.
                        ExecutorService executor = sightingDispatcher.executor;
                        if (executor != null && !executor.isShutdown()) {
                            sightingDispatcher.executor.execute(new SightingDispatcher.SightingDispatchTask(sightingDispatcher, sighting));
                        }

                        SightingStore sightingStore = sightingDispatcher.sightingStore;
                        String receiverUUID = sightingDispatcher.internalConfig.getRegistration().getReceiverUUID();
                        // Locking the store serialises this insert with any other code that holds
                        // the same store's lock.
                        synchronized (sightingStore) {
                            sightingStore.dao.insert(sighting, receiverUUID);
                        }
                    }
                    return;
                }
                case IBEACON: {
                    BeaconScanner scanner = owner;
                    IBeaconPacket iBecon = parsed.iBeacon;
                    iBecon.toString();
                    ModuleHolder scanStateHandler = scanner.scanStateHandler;
                    String uuid = iBecon.uuid.toString();
                    BeaconModule module = scanStateHandler.module;
                    // The module is refreshed for every iBeacon record, before its settings are
                    // read.
                    module.refresh();
                    List<String> resolveRegionUUIDs = module.settings.getUuidsToResolve();
                    // Worked example: the fixed UUID is rejected in any letter case, and a null or
                    // empty list rejects everything. Otherwise contains is case-sensitive. Because
                    // UUID.toString yields lowercase hex, a list holding only "ABC…" upper-case
                    // entries never matches.
                    boolean shouldResolve = uuid == null || ("D77657C4-52A7-426F-B9D0-D71E10798C8A".equalsIgnoreCase(uuid)
                            || (resolveRegionUUIDs == null || resolveRegionUUIDs.size() == 0)) ? false
                            : resolveRegionUUIDs.contains(uuid);

                    if (shouldResolve) {
                        BeaconFactory beaconFactory = (BeaconFactory) scanner.beaconDataStore;
                        Objects.requireNonNull(beaconFactory);

                        // Built from the packet's major, minor, UUID and measured power, plus this
                        // record's rssi, the default time zone id and the current time.
                        SightingiBeacon beacon = new SightingiBeacon();
                        beacon.setMajor(iBecon.major);
                        beacon.setMinor(iBecon.minor);
                        beacon.setRssi(this.rssi);
                        beacon.setIdentifier(iBecon.uuid.toString());
                        beacon.setUuid(iBecon.uuid.toString());
                        beacon.setMeasuredPower(iBecon.measuredPower);
                        beacon.setTimezone(TimeZone.getDefault().getID());
                        beacon.setDate(new Date());
                        beacon.toString();
                        IBeaconRegionManager regionManager = (IBeaconRegionManager) scanner.sightingDispatcher.iBeaconListener;
                        Objects.requireNonNull(regionManager);

                        if (beacon.getUuid() != null) {
                            String beaconUuid = beacon.getUuid();
                            // Two separate flags gate sending and region resolution, so either,
                            // both or neither may run for one beacon.
                            if (regionManager.settings.sendSightings.get()) {
                                LocationSightingSender sender = regionManager.sightingSender;
                                if (sender.locationProvider != null
                                        && sender.locationSettings.isLocationEnabled()
                                        && sender.locationSettings.hasPermission()) {
                                    LocationFixBundle fixBundle = sender.locationProvider.getLastFix();
                                    if (fixBundle != null) {
                                        beacon.setLatitude(Double.toString(fixBundle.location.getLatitude()));
                                        beacon.setLongitude(Double.toString(fixBundle.location.getLongitude()));
                                        beacon.setAccuracy(Float.toString(fixBundle.location.getAccuracy()));
                                        beacon.setFix_time(Long.toString(fixBundle.location.getTime()));
                                    }
                                }

                                // As on the GIMBAL path, a missing or shut-down executor skips
                                // sending silently.
                                ExecutorService executor = sender.executor;
                                if (executor != null && !executor.isShutdown()) {
                                    sender.executor.execute(new LocationSightingSender.LocationSendTask(sender, beacon));
                                }
                            }

                            if (regionManager.settings.resolveRegions.get()) {
                                // The pending check and the add run under one lock. So while a
                                // UUID is pending, later records for it are skipped entirely,
                                // including their cached regions.
                                synchronized (regionManager) {
                                    if (!regionManager.pendingUuids.contains(beaconUuid)) {
                                        // A non-empty cached array is handled at once. A missing
                                        // or empty one marks the UUID pending before calling the
                                        // resolver with UUID, major, minor and a callback that
                                        // holds the manager, the UUID and the beacon.
                                        BeaconRegion[] regions = regionManager.regionCache.store.get(IBeaconRegionJson.cacheKey(beacon), BeaconRegion[].class);
                                        if (regions != null && regions.length != 0) {
                                            BeaconRegion[] cachedRegions = regionManager.regionCache.store.get(IBeaconRegionJson.cacheKey(beacon), BeaconRegion[].class);
                                            regionManager.handleRegions(beacon, cachedRegions != null ? Arrays.asList(cachedRegions) : null);
                                        } else {
                                            regionManager.pendingUuids.add(beaconUuid);
                                            regionManager.resolver.resolve(beaconUuid, beacon.getMajor(), beacon.getMinor(),
                                                    new IBeaconRegionManager.IBeaconResolveCallback(regionManager, beaconUuid, beacon));
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
                // UNKNOWN records are dropped without further work.
                default: {
                    ProximityLogger log = BeaconScanner.log;
                    return;
                }
            }
        }
        // Reached only when parsed is null, that is, for a parsed packet that matched no known
        // UUID or prefix.
        ProximityLogger log = BeaconScanner.log;
    }
}

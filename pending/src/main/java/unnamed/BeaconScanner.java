/*
 * Base for beacon scanners that ties generic start and stop lifecycle callbacks to the abstract
 * startScan and stopScan a subclass supplies. It holds the detector, dispatcher, data store and
 * scan-state holder for subclasses to use, and reaches the Bluetooth adapter only through the
 * provider. getBluetoothAdapter turns every failure into a logged null, and isBluetoothEnabled
 * reduces that to a plain boolean, so subclasses can check Bluetooth before scanning without
 * handling exceptions.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;

import com.gimbal.proximity.core.bluetooth.BeaconTypeDetector;

import java.util.concurrent.ExecutorService;

/**
 * Base class for beacon scanners; gives access to the device's Bluetooth adapter.
 */
public abstract class BeaconScanner implements ScannerLifecycle, Lifecycle {

    public final BeaconTypeDetector beaconTypeDetector;

    public final SightingDispatcher sightingDispatcher;

    public final BeaconDataStore beaconDataStore;

    /**
     * Not final, so it can be replaced after construction; getBluetoothAdapter reads it on each
     * call rather than keeping an adapter.
     */
    public BluetoothProvider bluetoothProvider;

    public ExecutorService executor;

    public ModuleHolder scanStateHandler;

    public static NamedTagLogger tagLogger = new NamedTagLogger(BeaconScanner.class.getName());

    public static Logger logger = new Logger(BeaconScanner.class.getName());

    public BeaconScanner(BeaconTypeDetector beaconTypeDetector,
                         SightingDispatcher sightingDispatcher,
                         BeaconDataStore beaconDataStore,
                         BluetoothProvider provider,
                         ModuleHolder scanStateHandler) {
        this.beaconTypeDetector = beaconTypeDetector;
        this.sightingDispatcher = sightingDispatcher;
        this.beaconDataStore = beaconDataStore;
        this.bluetoothProvider = provider;
        this.scanStateHandler = scanStateHandler;
    }

    /**
     * Stopping the lifecycle stops the scan; what stopping means is left to the subclass's
     * stopScan.
     */
    @Override
    public void onStop() {
        stopScan();
    }

    @Override
    public void onStart() {
        startScan();
    }

    public abstract void startScan();

    public abstract void stopScan();

    /**
     * Any exception while reaching the adapter counts as disabled, so callers only need to check
     * the boolean.
     */
    public boolean isBluetoothEnabled() {
        try {
            BluetoothAdapter bluetoothAdapter = getBluetoothAdapter();
            // A null adapter has already been logged inside getBluetoothAdapter, so this only
            // reports false.
            return (bluetoothAdapter != null) && bluetoothAdapter.isEnabled();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns null after logging when the provider gives no manager, the manager gives no adapter,
     * or either call throws. Callers must null-check the result.
     */
    public final BluetoothAdapter getBluetoothAdapter() {
        try {
            BluetoothManager manager = bluetoothProvider.getBluetoothManager();
            // Each null check returns early, so the next call is never made on a null manager.
            if (manager == null) {
                logger.delegate.error("Unable to get BluetoothManager.", new Object[0]);
                return null;
            }
            BluetoothAdapter adapter = manager.getAdapter();
            if (adapter == null) {
                logger.delegate.error("Unable to get BluetoothAdapter.", new Object[0]);
                return null;
            }
            return adapter;
        } catch (Exception e) {
            // The caught exception is passed as the only log argument, unlike the two null cases,
            // which pass none.
            logger.delegate.error(
                    "Failure while initializing BluetoothManager / BluetoothAdapter.", new Object[]{e});
            return null;
        }
    }

}

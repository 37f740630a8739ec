package unnamed;

import com.gimbal.proximity.core.sighting.Sighting;

/**
 * <h1> SightingTemperatureDecoder </h1>
 * <p/>
 * Decodes the temperature and battery level transmitted by a beacon.
 * <p/>
 */
public class SightingTemperatureDecoder implements SightingDecoder {
    static {
        Logger.getLogger(SightingTemperatureDecoder.class.getName());
    }

    public final void decodeSightingData(Sighting sighting, byte[] originalData) {

        try {
            String gen4MaskedData = sighting.getGen4MaskedData();
            String gen4PacketVersion = sighting.getGen4PacketVersion();
            // only packet version 01 carries temperature and battery data
            if ("01".equals(gen4PacketVersion) && gen4MaskedData != null) {
                byte[] maskedData = ApiHelper.decode(gen4MaskedData);
                // A length mismatch skips decoding, and the equal lengths keep the two arrays in
                // step byte for byte.
                if (maskedData.length == originalData.length) {

                    // unmask the first two bytes by xor with the masked data
                    int temperatureRaw = (originalData[0] ^ maskedData[0]) & 0xFF;
                    // Offset of 70: a raw value of 95 gives 25 °C.
                    int temperatureCelsius = (temperatureRaw - 70);
                    // The top 3 bits give 0 to 7, and halving gives 0 to 3; for example, 0xE0
                    // gives 7 and then 3.
                    int batteryLevel = ((originalData[1] ^ maskedData[1]) & 224) >> 5;
                    sighting.setTemperature(temperatureCelsius);
                    sighting.setBatteryLevel(batteryLevel / 2);
                }
            }
        } catch (Exception ex) {
        }
    }
}

/*
 * A plain mutable holder with public fields and a no-argument constructor. toString prints all
 * seven fields.
 */
package unnamed;

/**
 * A muted merchant, as a row of MuteDatabase's mutes table.
 */
public class NotePlace {
    public int id;
    public String merchName;
    public String merchCity;
    public String merchState;
    /**
     * This is boxed, so it may be null, and unboxing a null into a double throws.
     */
    public Double merchLat;
    public String merchLogoURL;
    public String merchAddress;

    @Override
    public String toString() {
        return "NotePlace(id=" + id + ", merchName=" + merchName + ", merchCity=" + merchCity + ", merchState="
                + merchState + ", merchLat=" + merchLat + ", merchLogoURL=" + merchLogoURL + ", merchAddress="
                + merchAddress + ")";
    }
}

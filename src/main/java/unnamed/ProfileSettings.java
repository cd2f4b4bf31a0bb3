/*
 * Reads and writes the chosen profile id as a long in Prefs, under the key "profile:selected".
 */
package unnamed;

/**
 * The proxy profile (node) the user chose, by its id; -1 before any is chosen.
 */
public class ProfileSettings {
    public static long getSelectedProfileId() {
        return Prefs.getLong("profile:selected", -1);
    }

    public static void setSelectedProfileId(long id) {
        Prefs.putLong("profile:selected", id);
    }
}

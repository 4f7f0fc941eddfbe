package unnamed;

// Names of the game's record stores; all of them share one prefix.
public final class RecordNames {
    public static final String PREFIX = "onepiece.";
    public static final String SETTINGS = PREFIX + "settings";

    public static boolean matches(String name) {
        // Case-sensitive; SETTINGS matches because it is built from PREFIX.
        return name.startsWith(PREFIX);
    }
}

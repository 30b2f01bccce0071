package lang;

/** The app's language, "en" or "sw"; MyApp sets it from the saved "la" at start. */
public class LanguageStore {
    /**
     * Static and mutable. "sw" applies even before MyApp.onCreate sets it.
     */
    public static String language = "sw";
}

package wic;

/**
 * The caller window's fixed settings.
 */
public class AppConfig {

    private static final AppConfig instance = new AppConfig();

    /** The source name shown for a caller found in the address book. */
    public String contactsSourceName = "Contacts";

    public static AppConfig getInstance() {
        return instance;
    }
}

package tech.velreto.tpdirect.api;

/**
 * Hosts of the card gateway: prime requests go to the first pair, LINE Pay / JKO Pay / Easy Wallet
 * confirmations to the redirect pair. They point at the billing stand-in on this machine; each one
 * is a setting, the system property named beside it.
 */
public final class TPDUrls {
    public static final String SANDBOX_URL = System.getProperty("tpdirect.sandbox_url", "https://127.0.0.1:8443");
    public static final String PRODUCTION_URL = System.getProperty("tpdirect.production_url", "https://127.0.0.1:8443");
    public static final String REDIRECT_SANDBOX_URL = System.getProperty("tpdirect.redirect_sandbox_url", "https://127.0.0.1:8443");
    public static final String REDIRECT_PRODUCTION_URL = System.getProperty("tpdirect.redirect_production_url", "https://127.0.0.1:8443");

    private TPDUrls() {
    }
}

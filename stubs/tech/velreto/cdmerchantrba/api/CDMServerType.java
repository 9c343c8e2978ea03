package tech.velreto.cdmerchantrba.api;

/**
 * Which risk-based-authentication (RBA) server a device id is requested from.
 */
public enum CDMServerType {
    Sandbox,
    Production
}

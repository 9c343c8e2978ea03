package tech.velreto.tpdirect.api;

/**
 * Which card gateway the SDK talks to; TPDSetup stores it as a boolean (true = Production).
 */
public enum TPDServerType {
    Sandbox,
    Production
}

package tech.velreto.tpdirect.model;

/**
 * Whether a form-based TPDCard.getPrime may send its request. A card form turns this off while its
 * entries are incomplete; this build has no such form, so it stays on.
 */
public final class TPDStatus {
    private static final TPDStatus INSTANCE = new TPDStatus();

    private TPDStatus() {
    }

    public static TPDStatus getInstance() {
        return INSTANCE;
    }

    public boolean isCanGetPrime() {
        return true;
    }
}

/*
 * Holds a card's last four digits; instances come only from getInstance because the constructor is
 * private, and no setter changes the value afterwards.
 */
package tech.velreto.tpdirect.callback.dto;

public class TPDCardDto {
    private String lastFour;

    private TPDCardDto(String lastFour) {
        this.lastFour = lastFour;
    }

    public static TPDCardDto getInstance(String lastFour) {
        return new TPDCardDto(lastFour);
    }

    public String getLastFour() {
        return lastFour;
    }

    @Override
    public String toString() {
        return "TPDCardDto{" +
                "lastFour='" + lastFour + '\'' +
                '}';
    }
}

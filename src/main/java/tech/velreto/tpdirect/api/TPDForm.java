package tech.velreto.tpdirect.api;

import android.content.Context;

/**
 * A card entry form that TPDCard.setup reads: the card number, due year and month and CCV as typed.
 */
public interface TPDForm {
    Context getContext();

    String getTotalCardNumber();

    String getDueYear();

    String getDueMonth();

    String getCCV();
}

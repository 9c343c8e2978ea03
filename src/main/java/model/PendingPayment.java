package model;

/**
 * A payment the rental screen held back while LINE Pay was open; MainActivity posts it again
 * (RentalViewModel.paymentLiveData) once the LINE Pay result has come back.
 */
public final class PendingPayment {
}

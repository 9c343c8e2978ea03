package app.model;

/**
 * The ride data MissionCompleteDialog reads back under "arg_rentdata"; the senders
 * (MainEventHandler, ReceiptDialogFragment) put a ScooterRide under that key.
 */
public class RentData extends ScooterRide {
}

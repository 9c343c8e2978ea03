/*
 * Keeps one RentalTime on the main thread and advances it once a second. The Ticker adds each
 * second to the pause counter or the ride counter, depending on whether the rental is paused, and
 * also to the pass-over counter once that has started. The messenger's handler and the Ticker both
 * run on the main looper, so they share rentalTime, clientMessenger and the flags without locking.
 */
package com.galmetia.goshare.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import map.panel.RentalTime;

/**
 * Counts the ride and pause seconds of the current rental while the map drives it through a Messenger
 * (StateObserver): what 1 reservation (arg1 = time), 2 reset, 3 ride time (RentalTime), 5 stop,
 * 6 pause time (RentalTime). A client that sent a message with replyTo gets what 0 with the RentalTime
 * once a second.
 */
public class CountdownService extends Service {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Ticker ticker = new Ticker(this);
    public RentalTime rentalTime = new RentalTime();
    /**
     * Replaced by the replyTo of any incoming message, so the latest client to send one gets the
     * ticks; nothing here ever clears it.
     */
    public Messenger clientMessenger;
    public boolean clientBound;
    public int reservationTime;

    public final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.replyTo != null) {
                clientMessenger = msg.replyTo;
                clientBound = true;
            }
            switch (msg.what) {
                case 1:
                    reservationTime = msg.arg1;
                    break;
                case 2:
                    // Reset stops the ticks and starts again from zero; ticking resumes only with
                    // a later 3 or 6.
                    stopTicking();
                    rentalTime = new RentalTime();
                    break;
                case 3:
                case 6:
                    // A message without a RentalTime keeps counting the current one, so 3 or 6 can
                    // also simply resume the ticks.
                    if (msg.obj instanceof RentalTime) {
                        rentalTime = (RentalTime) msg.obj;
                    }
                    startTicking();
                    break;
                case 5:
                    stopTicking();
                    stopSelf();
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    });

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public void onDestroy() {
        stopTicking();
        super.onDestroy();
    }

    public final void startTicking() {
        // Removing first keeps a single pending tick. Without it, every 3 or 6 message would start
        // another chain of ticks and count each second more than once.
        handler.removeCallbacks(ticker);
        handler.postDelayed(ticker, 1000L);
    }

    public final void stopTicking() {
        handler.removeCallbacks(ticker);
    }

    /** One second of the rental: hands the time to the client, then counts it. */
    public static final class Ticker implements Runnable {
        public final CountdownService outer;

        public Ticker(CountdownService outer) {
            this.outer = outer;
        }

        @Override
        public void run() {
            CountdownService service = outer;
            if (service.clientBound) {
                // The client receives the RentalTime object itself, before this second is added to
                // it.
                Message message = Message.obtain(null, 0, service.rentalTime);
                try {
                    service.clientMessenger.send(message);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            RentalTime rentalTime = service.rentalTime;
            if (rentalTime.isRentalPaused()) {
                rentalTime.setPauseSec(rentalTime.getPauseSec() + 1);
            } else {
                rentalTime.setRidingSec(rentalTime.getRidingSec() + 1);
            }
            // Pass-over time counts only once it is positive: 0 means it has not started, and it
            // never starts here, while 1 becomes 2 on this tick.
            if (rentalTime.getPassOverTimeSec() > 0) {
                rentalTime.setPassOverTimeSec(rentalTime.getPassOverTimeSec() + 1);
            }
            // Each run schedules the next one, so ticking goes on until stopTicking removes the
            // pending callback.
            service.handler.postDelayed(this, 1000L);
        }
    }

    /** Receiver the service registers through ServiceHelper.registerCountdownReceiver. */
    public static class CountdownReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }
}

/*
 * Serves as a Dagger factory whose kind selects what get builds from its single Provider. Kind 0
 * wraps a PaymentRequestRepo in a ZendeskProvider, kind 1 constructs an object from the provided
 * one, and any other kind returns the Resources of a provided Context. Each get call asks the
 * Provider again.
 */
package app.payment2;

import android.content.Context;

import logging.Logger2;
import app.data.repositories.PaymentRequestRepo;

public final class ServiceProvider implements dagger.internal.Factory {

    public ServiceProvider(javax.inject.Provider injector, int kind) {
        this.kind = kind;
        this.dependency = injector;
    }

    public final javax.inject.Provider dependency;

    public final int kind;

    /**
     * <p>Creates the component selected by kind.</p>
     *
     * @return component object of used service.
     */
    @Override
    public Object get() {
        switch (kind){
            case 0:
                final var repository = (PaymentRequestRepo) dependency.get();
                return new ZendeskProvider(repository);
            case 1:
                final var chatSdk = (wm.a_2) dependency.get();
                return new zendesk.classic.messaging.c_2(chatSdk);
            default:
                // For the default kind the Provider must supply a Context, or the cast fails.
                final var resources = ((Context) dependency.get()).getResources();
                Logger2.check(resources); //requires resources to exist
                return resources;
        }
    }
}

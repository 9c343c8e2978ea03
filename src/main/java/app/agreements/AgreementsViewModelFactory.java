package app.agreements;

import app.data.repositories.AgreementsRepo;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AgreementsViewModel on every get() from the AgreementsRepo provider (kind 0, the
 * only kind wired).
 */
public final class AgreementsViewModelFactory implements Factory {
    public final Provider repoProvider;
    public final int kind;

    public AgreementsViewModelFactory(Provider repoProvider, int kind) {
        this.repoProvider = repoProvider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return new AgreementsViewModel((AgreementsRepo) repoProvider.get());
    }
}

package app.agreements;

import app.data.repositories.AgreementsRepo;
import dagger.internal.Factory;
import javax.inject.Provider;

/** View-model factory of the component's map: the terms step's AgreementsViewModel (kind 0). */
public final class AgreementsViewModelFactory implements Factory<AgreementsViewModel> {
    public final Provider repositoryProvider;
    public final int kind;

    public AgreementsViewModelFactory(Provider repositoryProvider, int kind) {
        this.repositoryProvider = repositoryProvider;
        this.kind = kind;
    }

    @Override
    public AgreementsViewModel get() {
        return new AgreementsViewModel((AgreementsRepo) repositoryProvider.get());
    }
}

package app.injection;

import app.otp.AssociationGalmetiaFragment;
import dagger.android.AndroidInjector;

public final class AssociationGalmetiaFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public AssociationGalmetiaFragmentInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * The cast makes null or non-AssociationGalmetiaFragment input fail here; the returned injector
     * holds only the component.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((AssociationGalmetiaFragment) obj).getClass();
        return new AssociationGalmetiaFragmentMembersInjector(this.component);
    }
}

/*
 * Builds one of six types from two injected providers, with caseId fixed at construction choosing
 * which. Each get() makes a new instance, casting the provider values to the types the chosen
 * constructor expects. ServiceFactory case 5 casts its second provider's value to the
 * VehicleHolder that case 0 builds.
 */
package app.service;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import android.content.Context;

import api.SettingsApi;
import app.api.TravelPassApi;
import app.pass.TravelPassRepo;

public final class ServiceProviderFactory implements dagger.internal.Factory {

    public final int caseId;
    public final javax.inject.Provider firstDependency;
    public final javax.inject.Provider secondDependency;

    public ServiceProviderFactory(javax.inject.Provider first, javax.inject.Provider second, int caseId) {
        this.caseId = caseId;
        this.firstDependency = first;
        this.secondDependency = second;
    }

    @Override
    public final Object get() {
        javax.inject.Provider second = this.secondDependency;
        javax.inject.Provider first = this.firstDependency;

        switch (caseId) {
            case 0:
                return new VehicleHolder(
                        (PreferenceHelper) first.get(),
                        (SettingsApi) second.get()
                );
            // TravelPassRepo uses the same provider order as case 0: preferences first, api
            // second.
            case 1:
                return new TravelPassRepo(
                        (PreferenceHelper) first.get(),
                        (TravelPassApi) second.get()
                );
            case 2:
                return new jm.m_2(
                        (an.b_2) first.get(),
                        (vk.b0_2) second.get()
                );
            case 3:
                return new vm.p_2(
                        (vm.m_2) first.get(),
                        (zendesk.classic.messaging.c_2) second.get()
                );
            case 4: {
                Context context = (Context) first.get();
                vm.c0_2 component = (vm.c0_2) second.get();
                return new zendesk.classic.messaging.f_2();
            }
            // Any caseId other than 0 to 4, negative values included, lands here.
            default:
                return new vn.a_2(
                        (wn.c_2) first.get(),
                        (ao.d_2) second.get()
                );
        }
    }
}

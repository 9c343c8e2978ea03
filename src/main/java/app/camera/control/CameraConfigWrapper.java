/*
 * Wraps a single config and answers each query of the implemented interface by calling the
 * same-named method on the config returned by a(). It keeps no state of its own beyond that
 * reference. The nested Builder starts from the options builder returned by m_2.G(). fromConfig
 * passes the source config's i method a DispatchingCallback of kind 0 that holds the new builder
 * and the source config. build() then wraps n_2.F applied to those options.
 */
package app.camera.control;

import androidx.camera.core.impl.f_2;
import androidx.camera.core.impl.l_2;
import androidx.camera.core.impl.m_2;
import androidx.camera.core.impl.n_2;
import androidx.camera.core.impl.p_2;

import java.util.Set;

import z.v_2;

// A read-only config that hands every lookup to the wrapped config.
public class CameraConfigWrapper implements p_2 {
    public final f_2 config;
    public CameraConfigWrapper(f_2 config) {
        this.config = config;
    }
    /**
     * Every other override reads the config through this accessor rather than the field, so a
     * subclass overriding a() redirects all lookups.
     */
    @Override
    public f_2 a() {
        return config;
    }

    @Override
    public Object d(f_2.a_2 option) {
        return a().d(option);
    }

    @Override
    public boolean f(f_2.a_2 option) {
        // The option must be an androidx.camera.core.impl.a_2 instance; any other option type
        // fails here with a ClassCastException before the call is forwarded.
        androidx.camera.core.impl.a_2 optionKey = (androidx.camera.core.impl.a_2) option;
        return a().f(optionKey);
    }

    @Override
    public void i(DispatchingCallback callback) {
        a().i(callback);
    }

    @Override
    public Object k(f_2.a_2 option, f_2.b_2 priority) {
        return a().k(option, priority);
    }

    @Override
    public Set l() {
        return a().l();
    }

    @Override
    public Object o(f_2.a_2 option, Object valueIfMissing) {
        return a().o(option, valueIfMissing);
    }

    @Override
    public f_2.b_2 t(f_2.a_2 option) {
        return a().t(option);
    }

    @Override
    public Set u(f_2.a_2 option) {
        return a().u(option);
    }

    public static final class Builder implements v_2<CameraConfigWrapper> {
        public final m_2 optionsBuilder = m_2.G();

        public static Builder fromConfig(f_2 config) {
            Builder builder = new Builder();
            // The builder is returned only after config.i has returned.
            config.i(new DispatchingCallback(0, builder, config));
            return builder;
        }

        public CameraConfigWrapper build() {
            // Each call wraps the builder's current options, so two calls give two separate
            // wrappers.
            return new CameraConfigWrapper(n_2.F(optionsBuilder));
        }

        @Override
        public l_2 a() {
            throw null;
        }
    }
}

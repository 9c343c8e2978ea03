/*
 * Builder over a mutable m_2 config that pins the target class to CameraSession and makes sure a
 * target name exists. Both happen in the constructor, before a() or b() can be called. b() then
 * produces a ConfigWrapper over an n_2 made from that config.
 */
package app.camera.config;

import androidx.camera.core.impl.a_2;
import androidx.camera.core.impl.l_2;
import androidx.camera.core.impl.m_2;
import androidx.camera.core.impl.n_2;
import androidx.camera.core.impl.s_2;

import java.util.UUID;

import target.TargetOptions;

public final class TargetConfigBuilder implements s_2.a_2 {
    public final m_2 mutableConfig;

    public TargetConfigBuilder(m_2 mutableConfig) {
        this.mutableConfig = mutableConfig;
        a_2 targetClassOption = TargetOptions.TARGET_CLASS;
        Object targetName = null;
        Object targetClass = null;
        try {
            targetClass = mutableConfig.d(targetClassOption);
        } catch (IllegalArgumentException e) {}
        Class configuredClass = (Class) targetClass;
        // A preset class is accepted only if it is CameraSession itself; any other class aborts
        // construction.
        if (configuredClass != null && !configuredClass.equals(CameraSession.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + configuredClass);
        }
        a_2 classOption = TargetOptions.TARGET_CLASS;
        m_2 config = this.mutableConfig;
        config.J(classOption, CameraSession.class);
        a_2 nameOption = TargetOptions.TARGET_NAME;
        try {
            targetName = config.d(nameOption);
        } catch (IllegalArgumentException e) {}
        // a missing option reads as null and gets a unique default name
        if (targetName == null) {
            // The default name is the canonical class name, a hyphen, and a random UUID string.
            String name = CameraSession.class.getCanonicalName() + "-" + UUID.randomUUID();
            config.J(TargetOptions.TARGET_NAME, name);
        }
    }

    @Override
    public final l_2 a() {
        return this.mutableConfig;
    }

    @Override
    public final s_2 b() {
        // Each call returns a new ConfigWrapper built from n_2.F of the mutable config.
        return new ConfigWrapper(n_2.F(this.mutableConfig));
    }
}

/*
 * Read-only view over an n_2 options config that answers CameraSession use-case and target-setting
 * queries. Most typed getters call o with an option key and a null fallback, then cast the result
 * to the type they return. The raw lookups d, k, l, t and u forward to the wrapped config through
 * a(), and presence checks go through ComposeGroupHelper. Rotation, mirror mode, custom
 * resolutions, the high-resolution and ZSL flags and surface occupancy priority are handed to
 * static helpers in OutputConfigDefaults and StateMappings, which take this wrapper as their
 * argument.
 */
package app.camera.config;

import app.mapping.StateMappings;

import android.util.Range;
import android.util.Size;

import androidx.appcompat.app.i_2;
import androidx.camera.core.impl.a_2;
import androidx.camera.core.impl.d_2;
import androidx.camera.core.impl.f_2;
import androidx.camera.core.impl.j_2;
import androidx.camera.core.impl.k_2;
import androidx.camera.core.impl.n_2;
import androidx.camera.core.impl.s_2;
import androidx.camera.core.q_2;

import capture.OutputConfigDefaults;
import capture.ComposeGroupHelper;

import target.CallbackOptions;
import target.TargetSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import selection.CameraSelection;
import selection.ResolutionSelection;

import app.camera.control.DispatchingCallback;

public final class ConfigWrapper implements s_2<CameraSession>, k_2, TargetSettings {
    /**
     * Backing store returned by a(); d, k, l, o, t and u cast it back to n_2 and delegate to it.
     */
    public final n_2 optionsConfig;

    public ConfigWrapper(n_2 config) {
        this.optionsConfig = config;
    }

    @Override
    public final boolean A() {
        int invalid = OutputConfigDefaults.INVALID;
        // Reports only whether option k_2.e is present, through f, not what value it holds.
        return f(k_2.e);
    }

    @Override
    public final int B() {
        return OutputConfigDefaults.targetRotation(this);
    }

    @Override
    public final Size C() {
        int invalid = OutputConfigDefaults.INVALID;
        return (Size) o(k_2.j, null);
    }

    @Override
    public final boolean D() {
        return StateMappings.isHighResolutionDisabled(this);
    }

    @Override
    public final int E() {
        return OutputConfigDefaults.mirrorMode(this);
    }

    @Override
    public final f_2 a() {
        return this.optionsConfig;
    }

    @Override
    public final List b() {
        int invalid = OutputConfigDefaults.INVALID;
        return (List) o(k_2.k, null);
    }

    @Override
    public final q_2.a_2 c() {
        // Passes null as the fallback for the event callback option and casts the result to
        // q_2.a_2.
        return (q_2.a_2) o(CallbackOptions.EVENT_CALLBACK, null);
    }

    @Override
    public final Object d(f_2.a_2 option) {
        return ((n_2) a()).d(option);
    }

    @Override
    public final ResolutionSelection e() {
        int invalid = OutputConfigDefaults.INVALID;
        return (ResolutionSelection) o(k_2.l, null);
    }

    @Override
    public final boolean f(f_2.a_2 option) {
        return ComposeGroupHelper.containsOption(this, (a_2) option);
    }

    @Override
    public final d_2.b_2 g() {
        return (d_2.b_2) o(s_2.q, null);
    }

    @Override
    public final int h() {
        // Unlike the other getters, this calls d with no fallback and unboxes to int, so a null
        // result throws NullPointerException here.
        return (Integer) d(j_2.d);
    }

    @Override
    public final void i(DispatchingCallback callback) {
        // Passes both this wrapper and the callback to ComposeGroupHelper, which does the option
        // search.
        ComposeGroupHelper.findOptions(this, callback);
    }

    @Override
    public final Range j() {
        return (Range) o(s_2.t, null);
    }

    @Override
    public final Object k(f_2.a_2 option, f_2.b_2 priority) {
        return ((n_2) a()).k(option, priority);
    }

    @Override
    public final Set l() {
        return ((n_2) a()).l();
    }

    @Override
    public final androidx.camera.core.impl.q_2 m() {
        return (androidx.camera.core.impl.q_2) o(s_2.n, null);
    }

    @Override
    public final int n() {
        return StateMappings.surfaceOccupancyPriority(this);
    }

    @Override
    public final Object o(f_2.a_2 option, Object defaultValue) {
        // The lookup most typed getters build on; each caller casts the result, so a stored value
        // of another type fails with ClassCastException in that getter.
        return ((n_2) a()).o(option, defaultValue);
    }

    @Override
    public final androidx.camera.core.impl.q_2.d_2 p() {
        return (androidx.camera.core.impl.q_2.d_2) o(s_2.p, null);
    }

    @Override
    public final ArrayList q() {
        return OutputConfigDefaults.customResolutions(this);
    }

    @Override
    public final String r(String s) {
        // Delegates to i_2.a with this wrapper and the given string.
        return i_2.a(this, s);
    }

    @Override
    public final Size s() {
        int invalid = OutputConfigDefaults.INVALID;
        return (Size) o(k_2.i, null);
    }

    @Override
    public final f_2.b_2 t(f_2.a_2 option) {
        return ((n_2) a()).t(option);
    }

    @Override
    public final Set u(f_2.a_2 option) {
        return ((n_2) a()).u(option);
    }

    @Override
    public final int v() {
        return OutputConfigDefaults.appTargetRotation(this);
    }

    @Override
    public final Size w() {
        int invalid = OutputConfigDefaults.INVALID;
        return (Size) o(k_2.h, null);
    }

    @Override
    public final CameraSelection x() {
        return (CameraSelection) o(s_2.s, null);
    }

    @Override
    public final boolean y() {
        return StateMappings.isZslDisabled(this);
    }

    @Override
    public final d_2 z() {
        return (d_2) o(s_2.o, null);
    }
}

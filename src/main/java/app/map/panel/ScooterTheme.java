package app.map.panel;

/**
 * The look of one scooter model in the bottom panel (ScooterInfoPanel.applyTheme): battery icon,
 * model label, label style, border, beep icon and model icon per colour variant.
 */
public abstract class ScooterTheme {
    public abstract int p0();

    public abstract CharSequence x0();

    public abstract int y0();

    public abstract int z0();

    public abstract int v0(int variant);

    public abstract int w0(int variant);
}

/*
 * Abstract base for map overlays that carries a listener of the empty OverlayListener type.
 */
package app.panel;

public abstract class MapOverlay {
    public OverlayListener listener;

    public interface OverlayListener {
    }
}

/*
 * Immutable menu entry holding a label, an icon resource, the action type that the menu views
 * switch on, and whether the badge dot shows.
 */
package menu;

public final class MenuItem
{
    public final int type;
    public final int icon;
    public final String label;
    public final boolean showBadge;

    public MenuItem(String label, int actionType, int iconRes, boolean noNotify)
    {
        this.type = actionType;
        this.icon = iconRes;
        this.label = label;
        this.showBadge = noNotify;
    }
}

/*
 * Orders PopupInfo items by ascending popUpPriority using Double.compare, which places NaN after
 * every other value.
 */
package app.home;

import app.model.PopupInfo;

import java.util.Comparator;

public final class PriorityComparator implements Comparator<PopupInfo> {
    @Override
    public final int compare(PopupInfo popupInfo, PopupInfo popupInfo2) {
        return Double.compare(popupInfo.getPopUpPriority(), popupInfo2.getPopUpPriority());
    }
}

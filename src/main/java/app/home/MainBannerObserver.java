/*
 * A LiveData observer on MainActivity whose job is set by kind. Kind 0 sets up the card payment
 * SDK once the config load succeeds, and kind 1 shows the notice dialog when the value is true.
 * Kind 2 fills the floating ad panel from server web links. Any other kind stores the popup in
 * pendingAction, which MainStateObserver runs when it leaves this screen.
 */
package app.home;

import androidx.lifecycle.Observer;

import app.dialog2.AlertDialogs;
import app.model.PopupInfo;
import app.model.WebLink;
import app.result2.LoadState;
import app.result2.Resource;
import com.galmetia.goshare.R;
import com.galmetia.goshare.ui.MainActivity;
import app.session.SessionConstants;
import tech.velreto.tpdirect.api.TPDServerType;
import tech.velreto.tpdirect.api.TPDSetup;
import ui.ads.AdsAdapter;
import ui.ads.AdItem;
import ui.ads.FloatingPanelFragment;

import java.util.ArrayList;
import java.util.List;

public final class MainBannerObserver implements Observer<Object> {
    public final int kind;
    public final MainActivity activity;

    public MainBannerObserver(MainActivity mainActivity, int i2) {
        this.kind = i2;
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i2 = this.kind;
        MainActivity mainActivity = this.activity;
        switch (i2) {
            case 0: {
                Resource resource = (Resource) obj;
                if (resource.status == LoadState.SUCCESS) {
                    // The boolean resource tp_env_production selects the production server. If it
                    // is false or resources are missing, the sandbox server is used.
                    TPDServerType type = mainActivity.getResources() != null
                            && mainActivity.getResources().getBoolean(R.bool.tp_env_production) ? TPDServerType.Production
                            : TPDServerType.Sandbox;
                    // The app id string goes through Integer.parseInt, so a non-numeric value
                    // throws NumberFormatException here.
                    TPDSetup.initInstance(mainActivity, Integer.parseInt(SessionConstants.tapPayAppId),
                            SessionConstants.tapPayAppKey, type);
                }
                return;
            }
            case 1:
                if ((Boolean) obj) {
                    AlertDialogs.showNoticeDialog(mainActivity);
                }
                return;
            case 2: {
                List list = (List) obj;
                // A finishing activity keeps its old banners and skips all panel work.
                if (!mainActivity.isFinishing()) {
                    FloatingPanelFragment bannerPanel = mainActivity.overlayView;
                    ArrayList<AdItem> items = bannerPanel.ads;
                    items.clear();
                    // For example, three links give three items with drawable id 0, whose images
                    // load from their URLs. An empty list gives one default item drawn from a
                    // local drawable.
                    if (list.size() > 0) {
                        for (WebLink link : (List<WebLink>) list) {
                            String imageUrl = link.getImgUrl();
                            String linkUrl = link.getWebUrl();
                            // The launch mode is the item type: 1 opens the browser.
                            int id = link.getUrlLaunchMode();
                            items.add(new AdItem(imageUrl, 0, id, linkUrl));
                        }
                    } else {
                        // No banners from the server: show the default one
                        items.add(new AdItem("", R.drawable.event_banner_default, 0, "https://homepage.example/"));
                    }
                    AdsAdapter adapter = bannerPanel.adapter;
                    List<AdItem> adapterItems = adapter.items;
                    // The adapter's own list is refilled from the panel's list rather than shared,
                    // so after this both hold the same items and itemCount matches them.
                    adapterItems.clear();
                    adapterItems.addAll(items);
                    adapter.notifyDataSetChanged();
                    bannerPanel.itemCount = items.size();
                    // Auto scroll starts only when the panel is the first child of the ads
                    // container, and only if no message 0 is already queued, so repeated updates
                    // don't stack scroll timers.
                    if (mainActivity.binding.adsContainer.getChildAt(0) instanceof FloatingPanelFragment) {
                        FloatingPanelFragment panel = mainActivity.overlayView;
                        if (!panel.scrollHandler.hasMessages(0)) {
                            panel.scheduleAutoScroll(panel.currentPosition);
                        }
                    }
                }
                return;
            }
            default:
                mainActivity.pendingAction = (PopupInfo) obj;
                return;
        }
    }
}

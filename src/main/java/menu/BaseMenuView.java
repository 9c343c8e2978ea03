/*
 * Abstract full-screen menu: init inflates a shared layout, sets its title from getTitle and fills
 * a three-column grid from getMenuList through a MenuAdapter whose listener is this view. openMenu
 * attaches the inflated root as this view's only child, and closeMenu detaches it. A tap on the
 * root that no child handles reaches onClick and closes the menu. Subclasses supply the title, the
 * items and the item handling. Because init runs inside the constructor, their overrides run
 * before their own constructor bodies assign fields.
 */
package menu;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetia.goshare.R;
import com.galmetia.goshare.ui.MainActivity;

import java.util.List;

import ui.ads.FloatingPanelFragment;

public abstract class BaseMenuView
    extends FrameLayout
    implements MenuAdapter.Listener, View.OnClickListener
{
    public Context context;
    public View rootView;
    public CardView cardView;
    public RecyclerView recyclerView;
    public MenuAdapter adapter;

    public OnMenuItemClickListener menuItemClickListener;

    public TextView infoText;
    public Button signInButton;

    /**
     * init runs here, during super(), so any subclass override of init, getTitle or getMenuList
     * still sees the subclass's own fields unassigned.
     */
    public BaseMenuView(Context context)
    {
        super(context);
        init(context);
    }

    public abstract String getTitle();

    public abstract List<MenuItem> getMenuList();

    public View getCardView()
    {
        return cardView;
    }

    public void closeMenu()
    {
        removeAllViews();
    }

    public void init(Context context)
    {
        this.context = context;

        // Inflated with no parent; the root is attached only when openMenu adds it.
        rootView = View.inflate(context, R.layout.menu_base_layout, null);
        rootView.setOnClickListener(this);

        TextView title = rootView.findViewById(R.id.menu_title);
        title.setText(getTitle());

        recyclerView = rootView.findViewById(R.id.menu_recyclerview);
        recyclerView.setHasFixedSize(false);
        // Three columns, so five items, for example, lay out as a row of three and a row of two.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));

        int spaceBottom = getResources().getDimensionPixelSize(R.dimen.menu_item_space_bottom);
        recyclerView.addItemDecoration(new MenuItemSpacingDecoration(spaceBottom));

        // Item taps reach onMenuItemSelected because MenuAdapter casts this listener back to
        // BaseMenuView.
        adapter = new MenuAdapter(this.context, getMenuList());
        adapter.listener = this;
        recyclerView.setAdapter(adapter);

        cardView = rootView.findViewById(R.id.card_layout);
        infoText = rootView.findViewById(R.id.info_text);
        signInButton = rootView.findViewById(R.id.btn_signin);
    }

    public void openMenu()
    {
        // Removing first stops a repeated open from adding rootView while it already has this view
        // as its parent, which addView rejects.
        removeAllViews();
        addView(rootView);

        // fade out the floating panel and drop its pending messages while the menu is shown
        final MainActivity activity = (MainActivity) menuItemClickListener;
        if (activity.binding.adsContainer.getChildAt(0) instanceof FloatingPanelFragment) {
            FloatingPanelFragment panel = activity.overlayView;
            // The pager fades from full to zero alpha over 350 ms; the subclasses' closeMenu
            // brings it back with fadeInAndAutoScroll.
            ObjectAnimator animator = ObjectAnimator.ofFloat(panel.pager, "alpha", 1.0f, 0.0f);
            animator.setDuration(350);
            animator.start();
            panel.scrollHandler.removeMessages(0);
        }
    }

    // ------------------------------------------------
    // View.OnClickListener
    // ------------------------------------------------
    @Override
    public void onClick(View v)
    {
        closeMenu();
    }

    // ------------------------------------------------
    // Called by MenuAdapter when an item is tapped
    // ------------------------------------------------
    public abstract void onMenuItemSelected(MenuItem menuItem);

    // ------------------------------------------------
    // OnMenuItemClickListener
    // ------------------------------------------------
    public void setMenuItemClickListener(OnMenuItemClickListener listener)
    {
        // Must be called before openMenu, which casts this value to MainActivity without a null
        // check.
        this.menuItemClickListener = listener;
    }

    /**
     * Empty marker; every use in these menus casts the registered object to MainActivity, so it
     * must be one.
     */
    public interface OnMenuItemClickListener
    {

    }
}

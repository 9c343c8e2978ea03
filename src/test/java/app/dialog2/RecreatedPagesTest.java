/*
 * Each test puts a page into a new AppCompatActivity through recreated, rebuilds the activity and
 * checks the instance the system made again. Each check covers a different page: the web pages'
 * URL and title, the pay sheet's wallet token, the attachment list, the name editor's edit type
 * and the email editor's address. A page passes only if its rebuilt instance gets these values
 * back from its arguments, not from the object the test built.
 */
package app.dialog2;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.model.ExpenseAttachment;
import app.onboarding.editname.AboutWebFragment;
import app.onboarding.editname.EditEmailFragment;
import app.onboarding.editname.EditNameFragment;
import app.payment.PaySheetFragment;
import app.payment2.ExpenseAttachmentFragment;

/**
 * Pages that the system builds again, after a rotation or a process restore, show what they were
 * opened with: they have it back from their arguments.
 */
@RunWith(RobolectricTestRunner.class)
public class RecreatedPagesTest {

    @Test
    public void webPagesLoadTheirPageAgain() {
        WebViewFragment ad = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("arg_url", "https://example.com/ad");
        ad.setArguments(args);
        // Robolectric's shadow WebView records the last URL passed to loadUrl, which shows the
        // rebuilt page loaded it again.
        assertEquals("https://example.com/ad", Shadows.shadowOf(recreated(ad).webView).getLastLoadedUrl());
        AboutWebFragment about = recreated(AboutWebFragment.newInstance("Terms", "https://example.com/terms", false));
        assertEquals("Terms", about.titleView.getText().toString());
        assertEquals("https://example.com/terms", Shadows.shadowOf(about.webView).getLastLoadedUrl());
    }

    @Test
    public void thePaySheetKeepsItsWalletToken() {
        // The token is passed to the constructor, but the rebuilt instance is made by the system,
        // so it must still hold the token after recreation.
        assertEquals("wallet-token-1", recreated(new PaySheetFragment("wallet-token-1")).token);
    }

    @Test
    public void aPaymentRequestsAttachmentsShowTheirPagesAgain() {
        // Two attachments with different URLs. assertEquals on the lists compares them element by
        // element with ExpenseAttachment's equals.
        List<ExpenseAttachment> attachments = List.of(new ExpenseAttachment("https://example.com/1.jpg", 0L), new ExpenseAttachment("https://example.com/2.jpg", 0L));
        ExpenseAttachmentFragment pages = recreated(new ExpenseAttachmentFragment(null, attachments));
        assertEquals(attachments, pages.getAttachments());
        // One pager page for each attachment: two here.
        assertEquals(2, pages.binding.viewPager.getAdapter().getItemCount());
    }

    @Test
    public void theProfilesEditorsEditTheSameValue() {
        EditNameFragment name = new EditNameFragment();
        Bundle args = new Bundle();
        args.putInt("arg_editname_type", 1);
        name.setArguments(args);
        assertEquals(1, recreated(name).editType);
        EditEmailFragment email = new EditEmailFragment();
        args = new Bundle();
        args.putString("arg_enter_email", "mei@example.com");
        email.setArguments(args);
        assertEquals("mei@example.com", recreated(email).email);
    }

    /** Shows the page as the app does (a dialog as a dialog), recreates its activity and answers the page built again. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T recreated(T page) {
        // setup() takes the activity through create, start and resume, so a fragment can be
        // committed at once.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        FragmentManager fragments = controller.get().getSupportFragmentManager();
        // A DialogFragment is shown as a dialog and any other page is added to the content view.
        // Both are committed synchronously, so the page exists before recreation.
        if (page instanceof DialogFragment) ((DialogFragment) page).showNow(fragments, "page");
        else fragments.beginTransaction().add(android.R.id.content, page, "page").commitNow();
        // Destroys the activity and builds it again, saving and restoring the fragments' state on
        // the way.
        controller.recreate();
        // Runs the work posted to the main looper during recreation, such as loads started in the
        // rebuilt views.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The tag finds the instance in the new activity's fragment manager, not the page passed
        // in. The cast is unchecked.
        return (T) controller.get().getSupportFragmentManager().findFragmentByTag("page");
    }
}

package api.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.widget.Spinner;

import app.country.Country;
import app.country.CountryAdapter;
import app.country.RemainingSecondsMapper;

import com.galmetia.goshare.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Rules the terms and phone steps rest on: which server agreement types the terms screen lists (and
 * in what order), and what the phone step's country picker and resend countdown show.
 */
@RunWith(RobolectricTestRunner.class)
// MainApplication is not in the build yet; a plain Application hosts the test.
@Config(application = android.app.Application.class)
public class AgreementTypeTest {

    @Test
    public void agreementTypesMapToTheListedPagesAndUnknownCodesAreNotAgreed() {
        assertSame(AboutItem.TermsOfService, new UserAgreementInfo("a1", 1, false, true).getAgreementType());
        assertSame(AboutItem.PrivacyPolicy, new UserAgreementInfo("a2", 2, false, true).getAgreementType());
        // A type this build does not know is Unknown, which the terms screen never sends as agreed.
        assertSame(AboutItem.Unknown, new UserAgreementInfo("a9", 99, false, false).getAgreementType());

        // The pages in display order, at most the four buttons of the terms screen, never Unknown.
        assertEquals(Arrays.asList(AboutItem.TermsOfService, AboutItem.PrivacyPolicy), AboutItem.all());
        assertFalse(AboutItem.all().contains(AboutItem.Unknown));
        assertEquals("Terms of service", RuntimeEnvironment.getApplication().getString(AboutItem.TermsOfService.getTitleRes()));
    }

    @Test
    public void countryPickerShowsTheDialCodeAndTheCountdownCountsDownFrom15() {
        ArrayList<Country> countries = new ArrayList<>();
        countries.add(new Country());
        Spinner spinner = new Spinner(RuntimeEnvironment.getApplication());
        spinner.setAdapter(new CountryAdapter(RuntimeEnvironment.getApplication(), countries));
        android.view.View row = spinner.getAdapter().getView(0, null, spinner);
        assertEquals("+886", ((android.widget.TextView) row.findViewById(R.id.country_code)).getText().toString());

        RemainingSecondsMapper mapper = new RemainingSecondsMapper();
        assertEquals(Long.valueOf(15), mapper.apply(0L));
        assertEquals(Long.valueOf(10), mapper.apply(5L));
        assertEquals(Long.valueOf(0), mapper.apply(15L));
    }
}

package startup;

/**
 * Base of the screens outside the main one (onboarding steps, verification): the app's injected
 * BaseActivity, where a screen that shows nothing on a connectivity change need not say so.
 */
public abstract class BaseActivity extends app.dialog2.BaseActivity {
    @Override
    public void onConnectivityChanged() {
    }
}

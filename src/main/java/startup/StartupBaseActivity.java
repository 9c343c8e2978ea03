package startup;

/** Base of the onboarding steps that the start resolver routes between. */
public abstract class StartupBaseActivity extends BaseActivity {
}

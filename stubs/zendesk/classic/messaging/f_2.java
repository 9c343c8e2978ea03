// Stand-in for an obfuscated classic-messaging class of the Zendesk messaging SDK (no registry serves it), which the shrinker
// merged into the app's DI providers (app/service/ServiceProviderFactory case 4); only what those providers call.
package zendesk.classic.messaging;

public class f_2 {
}

// Stand-in for zendesk.core.Identity of the Zendesk Support SDK (not served by any registry): the
// user identity handed to Zendesk.INSTANCE.setIdentity.
package zendesk.core;

public interface Identity {
}

// Stand-in for zendesk.messaging.android.DefaultMessagingFactory of the Zendesk Messaging SDK (not
// served by any registry): the factory handed to the SDK's initialisation; colours left to defaults.
package zendesk.messaging.android

class DefaultMessagingFactory

// Stand-in for zendesk.core.ui.android.internal.model.MessageActionSize of the Zendesk UI SDK (no registry
// serves it): the height a web-view message action opens at.
package zendesk.core.ui.android.internal.model

enum class MessageActionSize { COMPACT, TALL, FULL }

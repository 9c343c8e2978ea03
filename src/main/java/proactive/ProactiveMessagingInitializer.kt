/*
 * Declares a ProactiveMessagingModule built from an events repository, an IO dispatcher and a
 * manager, none of which are kept as properties.
 */
package proactive

import app.factory.ProactiveMessagingManager
import factories.FrontendEventsRepository
import kotlinx.coroutines.CoroutineDispatcher

internal class ProactiveMessagingInitializer(
    frontendEventsRepository: FrontendEventsRepository,
    ioDispatcher: CoroutineDispatcher,
    proactiveMessagingManager: ProactiveMessagingManager,
) : ProactiveMessagingModule

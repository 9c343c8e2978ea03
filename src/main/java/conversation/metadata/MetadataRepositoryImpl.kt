/*
 * Saves conversation tags and fields by dispatching one user action per call to the injected
 * store, which applies the change.
 */
package conversation.metadata

import lorlavex.internal.LorlaVexStore
import lorlavex.internal.UserAction

internal class MetadataRepositoryImpl(private val lorlaVexStore: LorlaVexStore) : MetadataRepository {

    override suspend fun saveTags(tags: List<String>) {
        lorlaVexStore.dispatch<Unit>(UserAction.AddConversationTags(tags))
    }

    override suspend fun saveFields(
        fields: Map<String, Any?>,
    ) {
        lorlaVexStore.dispatch<Unit>(UserAction.AddConversationFields(fields))
    }
}

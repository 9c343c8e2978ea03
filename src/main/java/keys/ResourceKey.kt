/*
 * Acts as a value key made of owner, label and kind. Two keys are equal when all three match, and
 * a null label equals only another null label. hashCode folds the same three fields with the
 * factor 31, so equal keys hash alike in maps and sets.
 */
package keys

import model.ResourceOwner
import model.ResourceType

class ResourceKey(val source: ResourceOwner, val label: String?, val kind: ResourceType) :
    ClientDto() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ResourceKey) {
            return source == other.source
                && label == other.label
                && kind == other.kind
        }
        return false
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + kind.hashCode()
        return result
    }
}

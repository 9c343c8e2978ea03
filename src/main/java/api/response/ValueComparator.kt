/*
 * Comparator that sorts AboutItem entries in ascending order of value through compareValues.
 */
package api.response

class ValueComparator<T>: Comparator<AboutItem>{

    override fun compare(a: AboutItem, b: AboutItem): Int {
        return compareValues(a.value, b.value)
    }
}

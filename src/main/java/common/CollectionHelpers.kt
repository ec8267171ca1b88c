/*
 * Hands out Kotlin's shared empty read-only set for any element type.
 */
package common

object CollectionHelpers {
    fun <T> emptySet(): Set<T> = kotlin.collections.emptySet()
}

/*
 * Implementers can be looped over with for through the iterator operator.
 */
package app.attrs

interface Enumerable<out T> {
    operator fun iterator(): Iterator<T>
}

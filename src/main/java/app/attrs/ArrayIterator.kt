package app.attrs

/**
 * An [Iterator] to iterate over the items of an array.
 */
private class ArrayIterator<out T>(private val array: Array<out T>) : Iterator<T> {
    private var index = 0
    override fun hasNext() = index < array.size
    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the increment so a failed next() leaves index at array.size. The exception
            // becomes NoSuchElementException, as the Iterator contract expects.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}

package common

/**
 * New flags for launcher items: each Update names its item by a key of a type and an id.
 */
object ItemUpdates {
    class Key(private val type: Int, private val id: Int) {
        fun type(): Int = type
        fun id(): Int = id
    }

    class Item(private val key: Key) {
        fun key(): Key = key
    }

    class Update(private val item: Item, private val flags: Int) {
        fun item(): Item = item
        fun flags(): Int = flags
    }
}

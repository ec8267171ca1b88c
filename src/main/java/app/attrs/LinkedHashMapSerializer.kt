/*
 * Serializes maps with separate key and value serializers and decodes them into a LinkedHashMap,
 * so entries come back in the order they were read.
 */
package app.attrs

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

class LinkedHashMapSerializer<K, V>(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>): MapSerializerBase<K, V, Map<K, V>, LinkedHashMap<K, V>>(keySerializer, valueSerializer) {
    override val descriptor: SerialDescriptor = LinkedHashMapDescriptor(keySerializer.descriptor, valueSerializer.descriptor)

    override fun collectionIterator(collection: Map<K, V>): Iterator<Map.Entry<K, V>> = collection.iterator()

    override fun createBuilder(): LinkedHashMap<K, V> = LinkedHashMap()
    override fun builderSize(builder: LinkedHashMap<K, V>): Int = builder.size
    override fun insertPlaceholder(builder: LinkedHashMap<K, V>, key: Int) {}
    /**
     * The builder itself is returned as the result, without a copy.
     */
    override fun toResult(builder: LinkedHashMap<K, V>): Map<K, V> = builder
    /**
     * An incoming LinkedHashMap is used directly as the builder; any other map is first copied
     * into a new LinkedHashMap.
     */
    override fun toBuilder(collection: Map<K, V>): LinkedHashMap<K, V> =
        collection as? LinkedHashMap<K, V> ?: LinkedHashMap(collection)
    override fun collectionSize(collection: Map<K, V>): Int = collection.size
}

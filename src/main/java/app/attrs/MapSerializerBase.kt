package app.attrs

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes each map entry as its key element followed by its value element, and reads them back in
 * that order into the builder.
 */
abstract class MapSerializerBase<Key, Value, Collection, Builder : MutableMap<Key, Value>>(
    private val keySerializer: KSerializer<Key>,
    private val valueSerializer: KSerializer<Value>,
) : BaseCollectionSerializer<Map.Entry<Key, Value>, Collection, Builder>() {

    /**
     * Each entry takes two indices, so the keys sit at every second index from startIndex.
     */
    final override fun readAll(decoder: CompositeDecoder, builder: Builder, startIndex: Int, size: Int) {
        for (index in 0 until size * 2 step 2) {
            readElement(decoder, startIndex + index, builder, checkIndex = false)
        }
    }

    /**
     * Reads the key at index, then its value: at the index the decoder gives next when checkIndex
     * is set, otherwise at index + 1.
     */
    final override fun readElement(decoder: CompositeDecoder, index: Int, builder: Builder, checkIndex: Boolean) {
        val key = decoder.decodeSerializableElement(descriptor, index, keySerializer)
        val valueIndex = if (checkIndex) decoder.decodeElementIndex(descriptor) else index + 1
        builder[key] = decoder.decodeSerializableElement(descriptor, valueIndex, valueSerializer)
    }

    override fun serialize(encoder: Encoder, value: Collection) {
        val composite = encoder.beginCollection(descriptor, collectionSize(value))
        var index = 0
        for ((key, entryValue) in collectionIterator(value)) {
            composite.encodeSerializableElement(descriptor, index++, keySerializer, key)
            composite.encodeSerializableElement(descriptor, index++, valueSerializer, entryValue)
        }
        composite.endStructure(descriptor)
    }
}

/*
 * Base serializer that writes a collection as a sized sequence of elements through one element
 * serializer, and reads elements back into a builder. Subclasses supply the descriptor, how a
 * decoded element is inserted into the builder, and the size and iterator that serialize reads
 * from the collection.
 */
package app.attrs

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder

internal sealed class CollectionSerializer<Element, Collection, Builder>(
    private val elementSerializer: KSerializer<Element>,
) : BaseCollectionSerializer<Element, Collection, Builder>() {

    /**
     * Reads exactly size elements at consecutive indices, so startIndex 2 with size 3 reads
     * indices 2, 3 and 4. A negative size throws IllegalArgumentException before anything is read.
     */
    final override fun readAll(decoder: CompositeDecoder, builder: Builder, startIndex: Int, size: Int) {
        require(size >= 0) { "Size must be known in advance when using READ_ALL" }
        for (index in 0 until size) {
            readElement(decoder, startIndex + index, builder, checkIndex = false)
        }
    }

    override fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        builder: Builder,
        checkIndex: Boolean
    ) {
        insertBuilder(
            builder, index, decoder.decodeSerializableElement(
                descriptor, index,
                elementSerializer
            )
        )
    }

    override abstract val descriptor: SerialDescriptor
    protected abstract fun insertBuilder(builder: Builder, index: Int, element: Element)

    /**
     * The size is given to beginCollection before any element is written, and then exactly that
     * many items are taken from the iterator. Each element's index is its position in iteration
     * order.
     */
    override fun serialize(encoder: Encoder, value: Collection) {
        val size = collectionSize(value)
        val collection = encoder.beginCollection(descriptor, size)
        val iterator = collectionIterator(value)
        for (index in 0 until size) {
            collection.encodeSerializableElement(descriptor, index, elementSerializer, iterator.next())
        }
        collection.endStructure(descriptor)
    }
}

package app.attrs

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder

/**
 * Decodes a collection through a builder: all at once with [readAll] when the format decodes
 * sequentially, otherwise element by element with [readElement] until the decoder is done.
 */
abstract class BaseCollectionSerializer<Element, Collection, Builder> : KSerializer<Collection> {
    protected abstract fun collectionSize(collection: Collection): Int
    protected abstract fun collectionIterator(collection: Collection): Iterator<Element>
    protected abstract fun createBuilder(): Builder
    protected abstract fun builderSize(builder: Builder): Int
    /**
     * Makes room in the builder for the [key] elements that a sequential read brings.
     */
    protected abstract fun insertPlaceholder(builder: Builder, key: Int)
    protected abstract fun toResult(builder: Builder): Collection
    protected abstract fun toBuilder(collection: Collection): Builder

    protected abstract fun readAll(decoder: CompositeDecoder, builder: Builder, startIndex: Int, size: Int)
    protected abstract fun readElement(decoder: CompositeDecoder, index: Int, builder: Builder, checkIndex: Boolean)

    override fun deserialize(decoder: Decoder): Collection {
        val builder = createBuilder()
        val startIndex = builderSize(builder)
        val composite = decoder.beginStructure(descriptor)
        if (composite.decodeSequentially()) {
            val size = composite.decodeCollectionSize(descriptor)
            insertPlaceholder(builder, size)
            readAll(composite, builder, startIndex, size)
        } else {
            while (true) {
                val index = composite.decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break
                readElement(composite, startIndex + index, builder, checkIndex = true)
            }
        }
        composite.endStructure(descriptor)
        return toResult(builder)
    }
}

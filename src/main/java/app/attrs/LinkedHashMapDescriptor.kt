/*
 * Gives kotlinx.serialization the shape of a map whose entries are flattened into one element
 * sequence, as MapSerializerBase writes them. Element names are just their indices as decimal
 * strings.
 */
package app.attrs

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.CompositeDecoder

/**
 * Describes a LinkedHashMap as a MAP whose elements alternate key (even index) and value (odd index).
 */
class LinkedHashMapDescriptor(
    private val keyDescriptor: SerialDescriptor,
    private val valueDescriptor: SerialDescriptor,
) : SerialDescriptor {
    override val serialName: String = "kotlin.collections.LinkedHashMap"
    override val kind: SerialKind get() = StructureKind.MAP
    override val elementsCount: Int get() = 2
    override fun getElementName(index: Int): String = index.toString()
    /**
     * Turns a name back into its index, so "3" gives 3; any name that is not an integer gives
     * UNKNOWN_NAME.
     */
    override fun getElementIndex(name: String): Int = name.toIntOrNull() ?: CompositeDecoder.UNKNOWN_NAME
    override fun isElementOptional(index: Int): Boolean = false
    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()
    /**
     * Parity picks the descriptor: index 4 is a key, index 5 its value.
     */
    override fun getElementDescriptor(index: Int): SerialDescriptor =
        if (index % 2 == 0) keyDescriptor else valueDescriptor
}

package app.attrs

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Describes a primitive value of the given kind under the given serial name; it has no elements.
 */
class PrimitiveDescriptor(override val serialName: String, override val kind: PrimitiveKind) : SerialDescriptor {
    override val elementsCount: Int get() = 0
    override fun getElementName(index: Int): String = noElements()
    override fun getElementIndex(name: String): Int = noElements()
    override fun isElementOptional(index: Int): Boolean = noElements()
    override fun getElementDescriptor(index: Int): SerialDescriptor = noElements()
    override fun getElementAnnotations(index: Int): List<Annotation> = noElements()

    override fun toString(): String = serialName

    private fun noElements(): Nothing = throw IllegalStateException("Primitive descriptor has no elements")
}

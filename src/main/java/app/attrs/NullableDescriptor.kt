/*
 * Reports a kotlinx.serialization descriptor as nullable and delegates every member it does not
 * override to the wrapped descriptor.
 */
package app.attrs

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Wraps a descriptor and reports it as nullable, appending "?" to its serial name.
 */
@OptIn(ExperimentalSerializationApi::class)
class NullableDescriptor(val original: SerialDescriptor) : SerialDescriptor by original {
    /**
     * Computed once at construction, so a wrapped name "Foo" becomes "Foo?".
     */
    override val serialName: String = "${original.serialName}?"
    override val isNullable: Boolean get() = true
    override fun equals(other: Any?): Boolean {
        // Two wrappers are equal only when their wrapped descriptors are equal, and a bare
        // descriptor never equals a wrapper.
        return when (other) {
            is NullableDescriptor -> original == other.original
            else -> false
        }
    }

    override fun hashCode(): Int {
        // The hash depends only on the wrapped descriptor, which matches how equals compares.
        return original.hashCode() * 31
    }

    override fun toString(): String {
        return "$original?"
    }
}

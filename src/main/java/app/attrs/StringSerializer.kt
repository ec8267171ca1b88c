/*
 * Serializes Kotlin strings as the primitive STRING kind under the serial name kotlin.String. It
 * writes and reads the value directly through the encoder's and decoder's string methods.
 */
package app.attrs

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StringSerializer : KSerializer<String> {
    override val descriptor: SerialDescriptor =
        PrimitiveDescriptor("kotlin.String", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: String) = encoder.encodeString(value)
    override fun deserialize(decoder: Decoder): String = decoder.decodeString()
}

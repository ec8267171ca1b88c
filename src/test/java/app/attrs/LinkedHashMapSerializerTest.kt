/*
 * Tests for LinkedHashMapSerializer with String keys and Short values. They check JSON output and
 * input in insertion order, rejection of out-of-range values, round-trips of awkward keys and
 * extreme values, and decoding through a sequential decoder. They also check the equality rules of
 * NullableDescriptor.
 */
package app.attrs

import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.EmptySerializersModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class LinkedHashMapSerializerTest {
    private val serializer = LinkedHashMapSerializer(StringSerializer, ShortSerializer)

    @Test
    fun encodesAndDecodesJsonInOrder() {
        // "b" comes before "a" in the output, so entries keep insertion order rather than being
        // sorted.
        assertEquals("""{"b":2,"a":1}""", Json.encodeToString(serializer, mapOf("b" to 2.toShort(), "a" to 1.toShort())))
        val decoded = Json.decodeFromString(serializer, """{"z":3,"y":-4}""")
        assertTrue(decoded is LinkedHashMap)
        assertEquals(listOf("z" to 3.toShort(), "y" to (-4).toShort()), decoded.toList())
        // 32768 is one more than Short.MAX_VALUE, so decoding it throws.
        assertThrows(SerializationException::class.java) { Json.decodeFromString(serializer, """{"x":32768}""") }
    }

    @Test
    fun decodesElementByElementAndSequentially() {
        // The first key needs a quote and a backslash escaped, the second is empty, and the values
        // are the two Short extremes.
        val map = mapOf("\"ü\\" to Short.MIN_VALUE, "" to Short.MAX_VALUE)
        assertEquals(map.toList(), Json.decodeFromString(serializer, Json.encodeToString(serializer, map)).toList())
        val sequential = object : AbstractDecoder() {
            // The queue feeds the collection size 2 first, then alternating keys and values.
            val values = ArrayDeque(listOf(2, "q", 7.toShort(), "p", (-8).toShort()))
            override val serializersModule = EmptySerializersModule()
            override fun decodeSequentially() = true
            override fun decodeCollectionSize(descriptor: SerialDescriptor) = values.removeFirst() as Int
            override fun decodeValue() = values.removeFirst()
            // decodeElementIndex fails if called, so passing proves the serializer took the
            // sequential path when decodeSequentially returns true.
            override fun decodeElementIndex(descriptor: SerialDescriptor): Int = error("sequential only")
        }
        assertEquals(listOf("q" to 7.toShort(), "p" to (-8).toShort()), serializer.deserialize(sequential).toList())
    }

    @Test
    fun nullableDescriptorEqualsOnlyWrapperOfEqualDescriptor() {
        val nullable = NullableDescriptor(StringSerializer.descriptor)
        assertTrue(nullable.isNullable)
        // The wrapper keeps the inner serial name and adds "?".
        assertEquals("kotlin.String?", nullable.serialName)
        assertEquals(NullableDescriptor(StringSerializer.descriptor), nullable)
        // A wrapper equals only a wrapper of an equal descriptor, not the bare descriptor and not
        // a wrapper of another one.
        assertNotEquals(nullable, StringSerializer.descriptor)
        assertNotEquals(NullableDescriptor(ShortSerializer.descriptor), nullable)
    }
}

/*
 * Walks the packed control words of a hash set chunk and yields the target value of each occupied
 * slot in slot order. Each 64-bit word holds eight one-byte slot markers. The slot index is
 * written to the sink just before each yield, so the consumer can read it.
 */
package unnamed

class ChunkedSequenceCollector(val valueArray: HashSetView, val to: FlowSink) {
    suspend fun SequenceScope<Any?>.collect() {
        val t = valueArray.chunk.source
        val lastI = t.size - 2
        var i = 0
        while (i <= lastI) {
            val chunk = t[i]
            val bitCount = if (i < lastI) 8 else 7
            val startMask = chunk.inv() shl 7 and chunk and -0x7f7f7f7f7f7f7f80L

            // Skip groups in which every slot is empty
            if (startMask != -0x7f7f7f7f7f7f7f80L) {
                var word = chunk
                for (j in 0 until bitCount) {
                    // A marker byte below 128, with its high bit clear, marks a full slot.
                    if ((word and 255L) < 128L) {
                        // There are eight slots per word, so byte 3 of word 2 gives index 19.
                        val index = (i shl 3) + j
                        to.output = index
                        yield(valueArray.chunk.target[index])
                    }
                    word = word shr 8
                }
                // The last word is read for seven bytes only, and the walk stops after it.
                if (bitCount != 8) break
            }
            i++
        }
    }
}

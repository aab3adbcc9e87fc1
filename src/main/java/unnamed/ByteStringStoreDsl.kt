/*
 * Wraps a ByteStringStore protobuf builder: wrap creates the DSL, setValue fills the value field,
 * and build returns the message.
 */
package unnamed

import com.google.protobuf.ByteString

/**
 * The builder is kept by reference, so setValue changes the caller's builder too.
 */
class ByteStringStoreDsl private constructor(
    private val builder: ByteStringStoreOuterClass.ByteStringStore.Builder
) {
    fun build(): unnamed.ByteStringStoreOuterClass.ByteStringStore = builder.build()

    fun setValue(value: ByteString) {
        builder.setValue(value)
    }

    companion object {
        /** Wraps an existing builder in the DSL. */
        fun wrap(builder: unnamed.ByteStringStoreOuterClass.ByteStringStore.Builder): unnamed.ByteStringStoreDsl =
                ByteStringStoreDsl(builder)
    }
}

/*
 * Pairs one key string with one value string, extending BaseDTO.
 */
package app.eleven.com.fastfiletransfer.models

data class KeyValueDTO(
    val key: String,
    val value: String,
): BaseDTO()

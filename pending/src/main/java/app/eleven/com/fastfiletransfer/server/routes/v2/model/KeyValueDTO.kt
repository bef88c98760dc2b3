/*
 * Pairs one string key with one string value, both non-null.
 */
package app.eleven.com.fastfiletransfer.server.routes.v2.model

import app.eleven.com.fastfiletransfer.models.BaseDTO

data class KeyValueDTO(
    val key: String,
    val value: String
) : BaseDTO()

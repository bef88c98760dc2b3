/*
 * Names a location and its path; both strings are non-null.
 */
package app.eleven.com.fastfiletransfer.server.routes.v2.model

import app.eleven.com.fastfiletransfer.models.BaseDTO

data class LocationDTO(
    val name: String,
    val path: String
) : BaseDTO()

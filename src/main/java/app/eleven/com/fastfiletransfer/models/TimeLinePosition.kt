/*
 * Pairs a media index with a title and is serializable through kotlinx.serialization.
 */
package app.eleven.com.fastfiletransfer.models

import kotlinx.serialization.Serializable

@Serializable
data class TimeLinePosition(val mediaIndex: Int, val title: String)

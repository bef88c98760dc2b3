/*
 * Describes a user whose only required field is id; every other property is mutable and defaults
 * to null, zero or false when not given.
 */
package app.eleven.com.fastfiletransfer.repo.models

data class User(
    val id: String,
    var nickname: String? = null,
    var avatarUrl: String? = null,
    var token: String? = null,
    var email: String? = null,
    var phone: String? = null,
    var provider: String? = null,
    var createdAt: Long = 0,
    var isVip: Boolean = false,
    var vipType: String? = null,
    var vipCreateAt: Long = 0,
    var vipExpiredAt: Long = 0,
    var hasTriedVip: Boolean = false
)

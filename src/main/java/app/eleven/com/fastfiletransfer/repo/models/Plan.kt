/*
 * Groups a plan's type and name with its price as an integer.
 */
package app.eleven.com.fastfiletransfer.repo.models

data class Plan(
    val type: String,
    val name: String,
    val price: Int
)

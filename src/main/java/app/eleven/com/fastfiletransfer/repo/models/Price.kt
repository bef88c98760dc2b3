/*
 * Holds a single integer price, compared by value as a data class.
 */
package app.eleven.com.fastfiletransfer.repo.models

data class Price(val price: Int)

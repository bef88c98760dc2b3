/*
 * Wraps a list of Plan values in one immutable holder.
 */
package app.eleven.com.fastfiletransfer.repo.models

data class Plans(val plans: List<Plan>)

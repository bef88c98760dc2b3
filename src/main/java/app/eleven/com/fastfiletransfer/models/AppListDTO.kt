/*
 * Holds a list of AppDTO entries as one object derived from BaseDTO.
 */
package app.eleven.com.fastfiletransfer.models

data class AppListDTO(val children: List<AppDTO>) : BaseDTO()

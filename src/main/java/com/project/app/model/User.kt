/*
 * Immutable user record whose omitted fields default to zero, blank or empty.
 */
package com.project.app.model

data class User(
    val about: String = "",
    val created: Int = 0,
    val delay: Int = 0,
    val id: String = "",
    val karma: Int = 0,
    val submitted: List<Int> = emptyList()
)

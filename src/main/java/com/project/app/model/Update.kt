/*
 * Pairs a list of item ids with a list of profile strings; both are empty unless given.
 */
package com.project.app.model

data class Update(
    val items: List<Int> = emptyList(),
    val profiles: List<String> = emptyList()
)
